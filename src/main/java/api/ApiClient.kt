package api

import android.content.Context
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Setting
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import java.lang.reflect.Type

/** The app's backend API. */
interface ApiService {
    @GET("api/servers")
    suspend fun getServers(): Response<List<Server>>

    /** The body is the OpenVPN config text of the server. */
    @GET("api/servers/{id}/config")
    suspend fun getProfileConfig(@Path("id") id: Int): Response<String>

    /** The caller's address as the backend sees it. */
    @GET("api/ip")
    suspend fun getOriginalIp(): Response<Setting>
}

object ApiClient {
    /** System property that overrides the api_base_url resource. */
    const val BASE_URL_PROPERTY = "api.base.url"

    private var service: ApiService? = null
    private var serviceUrl: String? = null

    @JvmStatic
    @Synchronized
    fun getService(context: Context): ApiService {
        val url = System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.api_base_url)
        if (url != serviceUrl) {
            service = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(TextConverterFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            serviceUrl = url
        }
        return service!!
    }

    /** Reads String bodies as plain text; everything else goes to Gson. */
    private object TextConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }
}

/*
 * Lists VPN servers with a flag and a country title, and routes taps and long presses to listeners
 * built around each row. updateServers replaces the whole list and redraws it, and
 * onBindViewHolder fills a row from the server at its position. The click listener is attached
 * once per holder. The long-press listener is attached on each bind and removed when the row is
 * recycled, so a recycled row keeps no listener from its previous server.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.databinding.ServerItemBinding
import app.vpn.support.AppPreferences
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.sizeDp
import de.hdodenhof.circleimageview.CircleImageView
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server

class ServersAdapter(
    val context: Context,
    val onServerClick: (server: Server) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, so a changed setting only affects the country names
     * shown by a new adapter.
     */
    val locale: String? = AppPreferences.getSettingValue()

    /**
     * Starts at the first row; nothing shown here changes it.
     */
    var selectedPosition = 0

    val servers = ArrayList<Server>()

    init {
        IconicsDrawable(this@ServersAdapter.context, FontAwesome.Icon.faw_server).apply {
            invalidationEnabled = false
            invalidateSelf()
            sizeDp = 14
            val darkAccent = ContextCompat.getColor(this@ServersAdapter.context, R.color.white)
            colorList = ColorStateList.valueOf(darkAccent)
            invalidationEnabled = true
            invalidateSelf()
            invalidateSelf()
        }
    }

    /** Shows [servers] in place of the current rows. */
    fun updateServers(context: Context, servers: List<Server>) {
        // The list is cleared and refilled in place, then every row is redrawn, so an empty list
        // leaves no rows.
        this.servers.clear()
        this.servers.addAll(servers)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return servers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val serverViewHolder = holder as ServerViewHolder
        val server = servers[position]
        serverViewHolder.binding.apply {
            // The flash_icon drawable is passed to the server's getFlagDrawable; if it cannot be
            // loaded, the flag is set to null.
            flag.setImageDrawable(
                ContextCompat.getDrawable(
                    serverViewHolder.context, R.drawable.flash_icon
                )?.let { server.getFlagDrawable(this@ServersAdapter.context, it) }
            )
            holder.itemView.setOnLongClickListener(ServerLongClickListener(this@ServersAdapter,
                serverViewHolder))
            // The automatic entry shows the localized auto label. Other servers show the country
            // name for countryCode in the saved locale setting.
            if (server.isAuto) {
                title.text = serverViewHolder.resources.getString(R.string.auto)
            } else {
                title.text = z7.CountryUtils.getCountryName(locale, server.countryCode)
                server.getFreeConnectDuration()
                // The ping is read here but not shown
                if (server.ping != 0L && server.ping != -1L && server.ping <= 500) {
                    server.ping
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServerViewHolder(parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ServerViewHolder
        // Removing the long-press listener here pairs with setting it in onBindViewHolder.
        holder.itemView.setOnLongClickListener(null)
        super.onViewRecycled(holder)
    }

    inner class ServerViewHolder(viewGroup: ViewGroup) :
        BindingViewHolder<ServerItemBinding>(viewGroup.bindServerItem()) {

        init {
            itemView.setOnClickListener(ServerClickListener(this, this@ServersAdapter))
        }
    }
}

private fun ViewGroup.bindServerItem(): ServerItemBinding {
    val root = LayoutInflater.from(context).inflate(R.layout.item_server, this, false)
    // All three views must exist in item_server, and the first missing one throws with its
    // resource name; the root must be a CardView.
    val flag = root.findViewById<CircleImageView>(R.id.flag)
    val pingBarrier = root.findViewById<Barrier>(R.id.ping_barrier)
    val title = root.findViewById<TextView>(R.id.title)
    if (flag == null) {
        val missingId = root.resources.getResourceName(R.id.flag)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
    if (pingBarrier == null) {
        val missingId = root.resources.getResourceName(R.id.ping_barrier)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
    if (title == null) {
        val missingId = root.resources.getResourceName(R.id.title)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
    return ServerItemBinding((root as CardView), flag, pingBarrier, title)
}

package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAd

/** An activity whose content is the view binding that [inflateBinding] makes. */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    lateinit var binding: B
        private set

    fun getViewBinding(): B = binding

    abstract fun inflateBinding(): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
    }

    /** Called when the ads manager has a native ad for this screen. */
    open fun onNativeAdLoaded(nativeAd: NativeAd) {
    }
}

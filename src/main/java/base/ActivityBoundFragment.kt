/*
 * A view binding tied to the view lifecycle. onCreateView stores what createBinding returns and
 * onDestroyView clears it, so reading binding outside that window throws with a message naming the
 * fragment. While attached, the fragment also keeps its activity if that activity is a
 * BaseActivity.
 */
package base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R

/**
 * A fragment that knows the activity it is attached to and owns the view binding [createBinding]
 * makes, from onCreateView to onDestroyView.
 */
abstract class ActivityBoundFragment<B : ViewBinding> : Fragment(), DrawerFragment {

    /**
     * Null before onAttach, after onDetach, or when the host is not a BaseActivity, because the
     * cast is a safe cast.
     */
    var boundActivity: BaseActivity<*>? = null
        private set

    private var viewBinding: B? = null

    open val binding: B
        get() = requireBinding()

    /** A layout id for screens that declare one; the binding is what is inflated. */
    open val layoutId: Int
        get() = 0

    abstract fun createBinding(): B

    fun requireBinding(): B =
        checkNotNull(viewBinding) { "$this has no view: its binding exists from onCreateView to onDestroyView" }

    /**
     * Lets asynchronous work check that it can still touch views; this is false once the view is
     * gone, even while the fragment stays added.
     */
    fun isReady(): Boolean = isAdded && viewBinding != null

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)

    fun formatString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

    override fun titleRes(): Int = R.string.app_name

    override fun logName(): String = javaClass.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        boundActivity = context as? BaseActivity<*>
    }

    override fun onDetach() {
        boundActivity = null
        super.onDetach()
    }

    /**
     * The inflater and container are ignored, because createBinding inflates on its own, without a
     * parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding()
        viewBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun toString(): String = logName()
}

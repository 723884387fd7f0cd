/*
 * The intro screen that asks for the user's agreement. It inflates fragment_intro by hand into an
 * IntroFragmentBinding, and a tap on the agree label goes to IntroNextClickListener with kind 1.
 * onViewCreated casts the binding to IntroFragmentBinding, which is the type createBinding
 * returns.
 */
package app.allowedapps

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.prefs.IntroNextClickListener
import base.ActivityBoundFragment
import androidx.viewbinding.ViewBinding
import databinding.IntroFragmentBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import androidx.viewbinding.ViewBindings

class IntroFragment : ActivityBoundFragment<ViewBinding>() {

    @JvmField
    val tag = "IntroFragment"

    /**
     * The log name is the fixed text held in the tag field.
     */
    override fun logName(): String {
        return tag
    }

    /**
     * Only the agree label gets a listener here. The close and continueToApp buttons that
     * createBinding binds get none in this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as IntroFragmentBinding).agreeLabel.setOnClickListener(IntroNextClickListener(this, 1))

    }

    // Inflates the layout and binds its views; required views that are missing raise an exception.
    override fun createBinding(): ViewBinding {
        // The view is inflated with no parent, so the root's layout params from the XML are not
        // applied at this point.
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_intro, null, false)
        // missingId always names the required view being checked next, so the exception below
        // reports the first one that is absent. For example, a layout without app_info fails with
        // the resource name of app_info.
        var missingId = R.id.agree_label
        val agreeLabel = ViewBindings.findChildViewById(view, R.id.agree_label) as AppCompatTextView?
        if (agreeLabel != null) {
            missingId = R.id.app_info
            val appInfo = ViewBindings.findChildViewById(view, R.id.app_info) as AppCompatTextView?
            if (appInfo != null) {
                // The close button, guidelineMiddle and the four privacy and terms views are
                // optional. A null lookup is passed into the binding as null instead of failing.
                val close = ViewBindings.findChildViewById(view, R.id.close) as AppCompatButton?
                missingId = R.id.continueToApp
                val continueToApp = ViewBindings.findChildViewById(view, R.id.continueToApp) as AppCompatButton?
                if (continueToApp != null) {
                    val guidelineMiddle = ViewBindings.findChildViewById(view, R.id.guideline_middle) as Guideline?
                    missingId = R.id.logo
                    val logo = ViewBindings.findChildViewById(view, R.id.logo) as AppCompatImageView?
                    if (logo != null) {
                        val privacyInnerLayout =
                            ViewBindings.findChildViewById(view, R.id.privacyInnerLayout) as LinearLayout?
                        val privacyLayout = ViewBindings.findChildViewById(view, R.id.privacyLayout) as CardView?
                        val termsInnerLayout =
                            ViewBindings.findChildViewById(view, R.id.termsInnerLayout) as LinearLayout?
                        val termsLayout = ViewBindings.findChildViewById(view, R.id.termsLayout) as CardView?
                        return IntroFragmentBinding(
                            view as ConstraintLayout, agreeLabel, appInfo, close, continueToApp,
                            guidelineMiddle, logo, privacyInnerLayout, privacyLayout, termsInnerLayout, termsLayout
                        )
                    }
                }
            }
        }
        // This is reached only when a required lookup returned null. getResourceName gives the
        // full package:type/name form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * No layout id is given here, because the view comes from createBinding.
     */
    override val layoutId: Int
        get() = 0
}

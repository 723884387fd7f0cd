/*
 * A web view page loaded from the URL in the fragment's arguments, with a back control wired to
 * BackPressClickListener.
 */
package app.allowedapps

import android.os.Bundle
import android.view.View
import app.prefs.BackPressClickListener
import app.strings.EncodedStrings
import base.ActivityBoundFragment
import databinding.FragmentBackNavigationBinding

/** Shows the page whose URL MainActivity puts in the arguments (terms, privacy); back returns home. */
class BackNavigationFragment : ActivityBoundFragment<FragmentBackNavigationBinding>() {

    override fun createBinding(): FragmentBackNavigationBinding =
        FragmentBackNavigationBinding.inflate(requireActivity().layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener(BackPressClickListener(this, 1))
        // requireArguments throws if the fragment was created without arguments; a missing URL
        // only leaves the web view empty.
        requireArguments().getString(EncodedStrings.decode(-98669341859022L))?.let { binding.webView.loadUrl(it) }
    }
}

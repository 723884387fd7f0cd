package app.allowedapps

import android.os.Bundle
import android.view.View
import app.prefs.IntroFinishClickListener
import app.vpn.support.AppPreferences
import base.ActivityBoundFragment
import databinding.FragmentIntroFinishBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R

/**
 * The last intro screen. Its control first stores the agreement (continueIntro), then opens
 * MainActivity; IntroFinishClickListener does both.
 */
class IntroFinishFragment : ActivityBoundFragment<FragmentIntroFinishBinding>() {

    @JvmField
    var readyToFinish = false

    override fun createBinding(): FragmentIntroFinishBinding =
        FragmentIntroFinishBinding.inflate(requireActivity().layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.next.setOnClickListener(IntroFinishClickListener(this, 1))
    }

    /** Stores the agreement that lets MainFragment connect, and makes the control the finishing step. */
    fun continueIntro() {
        AppPreferences.preferences.edit().putBoolean(AppPreferences.connectEnabledKey, true).apply()
        readyToFinish = true
        binding.message.setText(R.string.intro_ready)
        binding.next.setText(R.string.intro_start)
        binding.next.isEnabled = true
    }
}

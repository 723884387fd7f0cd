/*
 * Starting activity of the intro flow. Its binding comes from inflateBinding. On a fresh start
 * onCreate places the first intro fragment in the root view, and showFragment replaces whatever
 * fragment is shown there.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.allowedapps.IntroFragment
import base.BaseActivity
import databinding.ActivityIntroBinding

/** The launcher: shows the intro screens, starting with IntroFragment; the last one opens MainActivity. */
class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    override fun inflateBinding(): ActivityIntroBinding = ActivityIntroBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation because the fragment manager restores the current fragment itself;
        // showing it again would reset the flow to the first screen.
        if (savedInstanceState == null) showFragment(IntroFragment())
    }

    fun showFragment(fragment: Fragment) {
        // The root view's id serves as the container, so the root must have an id. commit is
        // asynchronous, so the new fragment appears only once the transaction runs.
        supportFragmentManager.beginTransaction().replace(binding.root.id, fragment).commit()
    }
}

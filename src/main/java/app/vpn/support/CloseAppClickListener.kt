package app.vpn.support

import android.content.DialogInterface
import base.BaseActivity

/** Dialog button that closes the app: the activity and the ones below it finish. */
class CloseAppClickListener(private val activity: BaseActivity<*>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finishAffinity()
    }
}

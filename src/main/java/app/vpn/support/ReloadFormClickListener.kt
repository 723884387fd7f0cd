package app.vpn.support

import android.content.DialogInterface

/** Dialog button that runs the given action (the consent reload). */
class ReloadFormClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}

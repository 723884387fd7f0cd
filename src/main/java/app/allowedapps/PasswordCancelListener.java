/*
 * Shared dialog click handler for cancelling a password prompt: it reports a user-cancelled
 * password state to ReadinessCheck at the disconnected level.
 */
package app.allowedapps;

import android.content.DialogInterface;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;
import status.ConnectionLevel;
import status.ReadinessCheck;
import app.strings.EncodedStrings;

public final class PasswordCancelListener implements DialogInterface.OnClickListener {
    public static final PasswordCancelListener instance = new PasswordCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Neither the dialog nor the clicked button index is used, so any button wired to this
        // listener reports the same cancelled state.
        ReadinessCheck.report(EncodedStrings.decode(-123807785442510L), EncodedStrings.decode(-126986061241550L), R.string.state_user_vpn_password_cancelled, ConnectionLevel.LEVEL_DISCONNECTED);
    }
}

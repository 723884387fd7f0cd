/*
 * Dialog button handler that reads the typed username and password and, depending on the save
 * checkbox, stores either them or a fixed pair through AppPreferences.saveServer. It then restarts
 * the service's session timer and asks the VPNService to connect with the typed credentials. The
 * callback must be a ServiceCallback whose service is a VPNService, or the casts throw.
 */
package app.allowedapps;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.EditText;

import callbacks.ServiceCallback;
import util.Preconditions;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService;
import session.VpnSessionState;
import status.CredentialsRequest;
import app.strings.EncodedStrings;
import app.vpn.support.AppPreferences;

public final class CredentialsConnectListener implements DialogInterface.OnClickListener {
    public final CredentialsRequest.Callback connectionCallback;
    public final CheckBox saveCheckBox;
    public final EditText passwordField;
    public final EditText usernameField;

    public CredentialsConnectListener(EditText usernameField, EditText passwordField, CheckBox saveCheckBox, CredentialsRequest.Callback connectionCallback) {
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.saveCheckBox = saveCheckBox;
        this.connectionCallback = connectionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EditText usernameField = this.usernameField;
        EditText passwordField = this.passwordField;
        CheckBox saveCheckBox = this.saveCheckBox;
        CredentialsRequest.Callback callback = this.connectionCallback;
        Preconditions.checkNotNull(callback, EncodedStrings.decode(-123885094853838L));
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();
        // When saving is unchecked, a fixed pair from EncodedStrings is stored instead; either way
        // the typed values are the ones used to connect below.
        if (saveCheckBox.isChecked()) {
            AppPreferences.saveServer(username, password);
        } else {
            AppPreferences.saveServer(EncodedStrings.decode(-123816375377102L), EncodedStrings.decode(-123820670344398L));
        }
        VPNService vpnService = (VPNService) ((ServiceCallback) callback).service;
        Preconditions.checkNotNull(vpnService, EncodedStrings.decode(-110321588133070L));
        Preconditions.checkNotNull(username, EncodedStrings.decode(-110300113296590L));
        Preconditions.checkNotNull(password, EncodedStrings.decode(-110252868656334L));
        // Reschedules the session timer before connecting: nextTick becomes now plus interval
        // (elapsedRealtime 10000 ms with interval 1000 gives 11000), paused is cleared, and
        // message 1 is queued on the timer's handler.
        VpnSessionState vpnSessionState = vpnService.getTimer();
        long interval = vpnSessionState.interval;
        vpnSessionState.nextTick = SystemClock.elapsedRealtime() + interval;
        vpnSessionState.paused = false;
        Handler handler = vpnSessionState.handler;
        handler.sendMessage(handler.obtainMessage(1));
        vpnService.connectWithCredentials(username, password);
    }
}

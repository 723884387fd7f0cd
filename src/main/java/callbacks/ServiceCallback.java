package callbacks;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import app.allowedapps.CredentialsConnectListener;
import status.CredentialsRequest;

/** The credentials callback a service hands to the dialog; it holds that service. */
public final class ServiceCallback implements CredentialsRequest.Callback {
    public final Object service;

    public ServiceCallback(Object service) {
        this.service = service;
    }

    @Override
    public void onCredentials(EditText username, EditText password, CheckBox save) {
        new CredentialsConnectListener(username, password, save, this).onClick(null, DialogInterface.BUTTON_POSITIVE);
    }
}

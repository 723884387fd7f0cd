package status;

import android.widget.CheckBox;
import android.widget.EditText;

/** Asks the user for the username and password a profile needs. */
public interface CredentialsRequest {
    void requestCredentials(rc.k_2 profile, Callback callback);

    /** Receives the dialog's fields after OK and reads them. */
    interface Callback {
        void onCredentials(EditText username, EditText password, CheckBox save);
    }
}

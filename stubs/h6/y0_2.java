// Stand-in for the UMP consent SDK's consent-info update (obfuscated h6.y0_2). With no consent server, a user with
// no stored status is taken to need consent (status 2); a stored status is kept. A form is then available.
package h6;

import android.app.Activity;
import android.content.SharedPreferences;

import k8.c_2;
import k8.e_2;

public final class y0_2 implements Runnable {
    static final String FORM_HTML = "<html><body><h3>Your privacy</h3>"
            + "<p>This app and its ad partners would like to use your data to show you ads.</p>"
            + "<button onclick=\"consent.answer(true)\">Consent</button> "
            + "<button onclick=\"consent.answer(false)\">Do not consent</button></body></html>";

    private final Activity activity;
    private final e_2.OnConsentInfoUpdateSuccessListener onSuccess;

    public y0_2(z0_2 executor, Activity activity, c_2 params, e_2.OnConsentInfoUpdateSuccessListener onSuccess,
                e_2.OnConsentInfoUpdateFailureListener onFailure) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        v0 information = e_2.a(activity);
        SharedPreferences stored = information.a.b;
        if (stored.getInt("consent_status", 0) == 0) stored.edit().putInt("consent_status", 2).apply();
        information.c.b.set(new l_2.Data(null, FORM_HTML));
        onSuccess.onConsentInfoUpdateSuccess();
    }
}

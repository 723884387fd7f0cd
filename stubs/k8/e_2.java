// Stand-in for the UMP consent SDK's UserMessagingPlatform (obfuscated k8.e_2): a(context) = getConsentInformation;
// with the listener types of the consent-info update and of the form load.
package k8;

import android.content.Context;

import h6.v0;

public final class e_2 {
    private static v0 information;

    private e_2() {
    }

    public static synchronized v0 a(Context context) {
        Context app = context.getApplicationContext();
        if (information == null || information.a.a != app) information = new v0(app);
        return information;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(b_2 error);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(a_2 form);
    }

    /** b(error) = onConsentFormLoadFailure. */
    public interface OnConsentFormLoadFailureListener {
        void b(b_2 error);
    }
}

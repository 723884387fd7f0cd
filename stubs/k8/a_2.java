// Stand-in for the UMP consent SDK's ConsentForm (obfuscated k8.a_2; the SDK is not served); the form is h6.l_2.
package k8;

public interface a_2 {
    /** a(error) = onConsentFormDismissed; error is null when the user answered. */
    interface OnConsentFormDismissedListener {
        void a(b_2 error);
    }
}

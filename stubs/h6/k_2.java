// Stand-in for the UMP consent SDK's pair of form-load listeners (obfuscated h6.k_2).
package h6;

import k8.e_2;

public final class k_2 {
    public final e_2.OnConsentFormLoadSuccessListener a;
    public final e_2.OnConsentFormLoadFailureListener b;

    public k_2(e_2.OnConsentFormLoadSuccessListener success, e_2.OnConsentFormLoadFailureListener failure) {
        this.a = success;
        this.b = failure;
    }
}

// Stand-in for the UMP consent SDK's internal error (zzj, not served): a() = the FormError it reports.
package com.google.android.gms.internal.consent_sdk;

import k8.b_2;

public final class zzj {
    private final int code;
    private final String message;

    public zzj(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public b_2 a() {
        return new b_2(code, message);
    }
}

// Stand-in for the ad SDK's internal checked exception of a failed asynchronous computation.
package com.google.android.gms.internal.ads;

public class zzcpa extends Exception {
    public zzcpa(String message) {
        super(message);
    }
}

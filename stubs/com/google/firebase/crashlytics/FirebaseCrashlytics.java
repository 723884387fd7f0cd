// Stand-in for Firebase Crashlytics (the real one needs a Firebase project this app lacks): a(message) = log, which
// goes to Logcat.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void a(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}

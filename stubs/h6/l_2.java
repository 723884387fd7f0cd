// Stand-in for the UMP consent SDK's ConsentForm implementation (obfuscated h6.l_2): a local page in a WebView,
// shown once in a dialog by the app; the user's answer stores consent_status 3 (obtained), records a decline where
// the app looks for it, and dismisses it.
package h6;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.strings.EncodedStrings;
import app.vpn.support.AppPreferences;
import k8.a_2;
import k8.b_2;
import k8.e_2;

public final class l_2 implements a_2 {
    /** The form's page: a = base URL, b = HTML. */
    public static final class Data {
        public final String a;
        public final String b;

        public Data(String baseUrl, String html) {
            this.a = baseUrl;
            this.b = html;
        }
    }

    /** The activity the form is shown on. */
    public static final class Host {
        public Activity a;
    }

    public final Application a;
    public final Host b = new Host();
    public final Data d;
    public final Object e;
    public Dialog f;
    public s_2.FormView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<k_2> i = new AtomicReference<>();
    public final AtomicReference<a_2.OnConsentFormDismissedListener> j = new AtomicReference<>();
    public final AtomicReference<Application.ActivityLifecycleCallbacks> k = new AtomicReference<>();

    l_2(Application app, Data data) {
        this.a = app;
        this.d = data;
        this.e = new s_2(this);
    }

    void loaded() {
        k_2 listeners = i.getAndSet(null);
        if (listeners != null) listeners.a.onConsentFormLoadSuccess(this);
    }

    /** The load timeout: a form not loaded by now fails. */
    public void timedOut() {
        k_2 listeners = i.getAndSet(null);
        if (listeners != null) listeners.b.b(new b_2(2, "Web view timed out."));
    }

    /**
     * The user answered: consent is obtained, a decline is recorded in the app's default preferences, where the app
     * reads it (a consent removes that record), and the form goes away.
     */
    public void answered(boolean consented) {
        e_2.a(a).a.b.edit().putInt("consent_status", 3).apply();
        SharedPreferences.Editor editor = AppPreferences.getPreferences().edit();
        String declined = EncodedStrings.decode(-121007466765518L);
        if (consented) editor.remove(declined);
        else editor.putString(declined, EncodedStrings.decode(-122012489112782L));
        editor.apply();
        close();
        a_2.OnConsentFormDismissedListener listener = j.getAndSet(null);
        if (listener != null) listener.a(null);
    }

    void close() {
        if (f != null) f.dismiss();
        Application.ActivityLifecycleCallbacks callbacks = k.getAndSet(null);
        if (callbacks != null) a.unregisterActivityLifecycleCallbacks(callbacks);
    }
}

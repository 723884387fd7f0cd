// Stand-in for the UMP consent SDK's activity watcher (obfuscated h6.j_2): closes the form when its activity is
// destroyed.
package h6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Closes the given form when its own activity is destroyed; every other lifecycle callback does
 * nothing.
 */
public final class j_2 implements Application.ActivityLifecycleCallbacks {
    private final l_2 form;
    private final Activity activity;

    public j_2(l_2 form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) form.close();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }
}

// Stand-in for In-App Messaging's lambda that logs a failed read of the impression store.
package ba;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class a_2 implements Consumer<Throwable> {
    public static final a_2 w = new a_2();

    @Override
    public void accept(Throwable error) {
        Log.e("FIAM.Headless", "Impressions store read fail: " + error.getMessage());
    }
}

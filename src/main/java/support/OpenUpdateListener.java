/*
 * Dialog click handler that sends the user to the listing for the running package. It builds the
 * address from getPackageName(), tries the market: scheme first and falls back to the web page
 * only when no activity handles that scheme.
 */
package support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens this app's store page, in the store app or else in the browser. */
public final class OpenUpdateListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenUpdateListener(Context context) {
        this.context = context;
    }

    /**
     * Ignores the dialog and the button index, so every button this listener is attached to opens
     * the same page.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // If no app handles the web URL either, this second ActivityNotFoundException is not
            // caught and leaves onClick.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}

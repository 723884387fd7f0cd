// Part of the Google Mobile Ads SDK stand-in: shows a full-screen ad (interstitial or app-open) as a plain dialog
// with a Close button, and reports showed/dismissed to the FullScreenContentCallback the app set.
package u4;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FullScreenAdDialog {
    private FullScreenAdDialog() {
    }

    public static void show(Activity activity, d_2 callback) {
        if (activity == null) {
            if (callback != null) callback.c(new a_2(0, "No activity to show the ad in."));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText("Test Ad");
        text.setTextColor(Color.WHITE);
        text.setTextSize(32);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        content.addView(text);
        content.addView(close);
        dialog.setContentView(content);
        if (callback != null) dialog.setOnDismissListener(d -> callback.a());
        dialog.show();
        if (callback != null) callback.e();
    }
}

// Stand-in for the UMP consent SDK's form WebViewClient (obfuscated h6.q): the form page stays where it is.
package h6;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class q extends WebViewClient {
    public q(WebView view) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}

// Stand-in for the Google Mobile Ads SDK's request converter (obfuscated ads.listener.fl): turns a request into what
// is sent to the ad service; here the request data itself is sent.
package ads.listener;

import android.content.Context;

public final class fl {
    public static final fl a = new fl();

    public mo a(Context context, mo request) {
        return request;
    }
}

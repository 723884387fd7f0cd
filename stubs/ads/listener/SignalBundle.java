// Stand-in for the ad SDK's internal signal bundle: the context and client info it is built from.
package ads.listener;

import android.content.Context;

public final class SignalBundle {
    public final Context context;
    public final String clientInfo;

    public SignalBundle(Context context, String clientInfo) {
        this.context = context;
        this.clientInfo = clientInfo;
    }
}

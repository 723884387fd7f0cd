// Stand-in for the ad SDK's internal result of a signals request: the signals bundle and the pending signals.
package ads.listener;

import android.os.Bundle;

public final class SignalsResult {
    public final Bundle bundle;
    public final String signals;

    public SignalsResult(Bundle bundle, String signals) {
        this.bundle = bundle;
        this.signals = signals;
    }
}

// Stand-in for the ad SDK's internal source of ad signals.
package ads.listener;

import android.os.Bundle;

public interface SignalSource<T> {
    T collect(Bundle bundle);
}

// Stand-in for the ad SDK's internal app event, sent in parcels.
package ads.listener;

import android.os.Parcelable;

public abstract class AppEventData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

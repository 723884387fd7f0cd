// Stand-in for the ad SDK's internal app event with a name and a value.
package ads.listener;

import android.os.Parcel;

public class AppEventDataImpl extends AppEventData {
    public final String eventName;
    public final String eventValue;

    public AppEventDataImpl(String eventName, String eventValue) {
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        dest.writeString(eventValue);
    }
}

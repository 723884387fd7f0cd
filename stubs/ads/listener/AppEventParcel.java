// Stand-in for the ad SDK's parcel of an app event's name and value.
package ads.listener;

import android.os.Parcel;
import android.os.Parcelable;

public class AppEventParcel implements Parcelable {
    public final String name;
    public final String value;

    public AppEventParcel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}

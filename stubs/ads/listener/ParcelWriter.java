// Stand-in for the ad SDK's parcel helper: writes a flag for presence, then the parcelable.
package ads.listener;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}

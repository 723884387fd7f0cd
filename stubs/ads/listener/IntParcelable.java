// Stand-in for the ad SDK's internal parcelable holding one int (field 2 of its parcel).
package ads.listener;

public class IntParcelable {
    public final int value;

    public IntParcelable(int value) {
        this.value = value;
    }
}

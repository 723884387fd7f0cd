/*
 * Rebuilds an IntParcelable from a safe-parcel encoded Parcel. It scans field headers up to the
 * end of the object and keeps the int from field 2.
 */
package ads.listener;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The value stays 0 if field 2 is absent, and if field 2 appears twice the last one wins.
        int value  = 0;
        // validateObjectHeader returns the end position of the object, which bounds the loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id; field 2 carries the value.
            switch ((char) header) {
                case 2:
                    value = SafeParcelReader.readInt(parcel, header);
                    continue;
            }

            // Any other field id is skipped by its encoded size, so reading stays aligned on the
            // next header.
            SafeParcelReader.skipUnknownField(parcel, header);
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntParcelable(value);
    }

    @Override
    public Object[] newArray(int size) {
        return new IntParcelable[size];
    }
}

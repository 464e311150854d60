/*
 * Parcelable for two double offsets, written as fields 2 and 3 inside a header. No constructor
 * sets them, so both start at 0.0.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui3.ParcelWriter;

public final class PointParcelable extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<PointParcelable> CREATOR = new CardsRoute(1);

    public double offsetX;

    public double offsetY;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int num3 = ParcelWriter.beginHeader(parcel, 20293);
        double value = this.offsetX;
        // The 8 matches the byte width of each double that follows. The handle from beginHeader
        // must reach finishHeader after the last field.
        ParcelWriter.writeSmallInt(parcel, 2, 8);
        parcel.writeDouble(value);
        value = this.offsetY;
        ParcelWriter.writeSmallInt(parcel, 3, 8);
        parcel.writeDouble(value);
        ParcelWriter.finishHeader(parcel, num3);
    }
}

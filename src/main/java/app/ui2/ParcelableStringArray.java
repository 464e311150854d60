/*
 * Parcelable holding an int code and a String array. They are written as two numbered fields
 * inside a header that is finished after both.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui3.ParcelWriter;

public final class ParcelableStringArray extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<ParcelableStringArray> CREATOR = new CardsRoute(13);

    public final int code;

    public final String[] values;

    public ParcelableStringArray(String[] value, int code) {
        this.code = code;
        this.values = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int num2 = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is the int; the 4 matches the byte width of the int written next. Field 2 is the
        // array.
        ParcelWriter.writeSmallInt(parcel, 1, 4);
        int code = this.code;
        parcel.writeInt(code);
        ParcelWriter.writeStringArray(parcel, 2, this.values);
        ParcelWriter.finishHeader(parcel, num2);
    }
}

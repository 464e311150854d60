/*
 * Parcelable pair of an int code and a boolean flag, framed like BoolIntParcel but in the opposite
 * order: field 1 is the code, field 2 the flag as 1 or 0.
 */
package parcel;

import app.ui3.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import parcelcreator.ParcelCreator;
import parcelbase.ParcelableBase;

public final class IntBoolParcel extends ParcelableBase {
    public static final Parcelable.Creator<IntBoolParcel> CREATOR = new ParcelCreator(17);
    public final int code;
    public final boolean flag;

    public IntBoolParcel(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the record, so
        // the two calls must enclose every field write.
        int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeSmallInt(dest, 1, 4);
        dest.writeInt(this.code);
        ParcelWriter.writeSmallInt(dest, 2, 4);
        dest.writeInt(this.flag ? 1 : 0);
        ParcelWriter.finishHeader(dest, start);
    }
}

/*
 * Parcelable pair of a boolean flag and an int code, written as a header-framed record with two
 * numbered four-byte fields: field 1 holds the flag as 1 or 0, field 2 the code. CREATOR is a
 * ParcelCreator built with its own selector value.
 */
package parcel;

import app.ui3.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import parcelcreator.ParcelCreator;
import parcelbase.ParcelableBase;

public final class BoolIntParcel extends ParcelableBase {
    public static final Parcelable.Creator<BoolIntParcel> CREATOR = new ParcelCreator(15);
    public final boolean flag;

    /**
     * The constructor takes the code first, but writeToParcel writes the flag first.
     */
    public BoolIntParcel(int code, boolean flag) {
        this.flag = flag;
        this.code = code;
    }

    public final int code;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeSmallInt(dest, 1, 4);
        dest.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeSmallInt(dest, 2, 4);
        dest.writeInt(this.code);
        ParcelWriter.finishHeader(dest, start);
    }
}

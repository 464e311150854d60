/*
 * Parcelable wrapper that writes one PendingIntent as field 1 of a header-framed record.
 */
package parcel;

import app.ui3.ParcelWriter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcelcreator.ParcelCreator;
import parcelbase.ParcelableBase;

public final class PendingIntentParcel extends ParcelableBase {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator(16);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        // The caller's write flags are forwarded, so the nested PendingIntent is written with the
        // same flags as this record.
        ParcelWriter.writeParcelable(dest, 1, this.pendingIntent, flags);
        ParcelWriter.finishHeader(dest, start);
    }
}

/*
 * Writes a batch response into a Parcel as one block. The block is opened by beginParcelableBlock
 * and finished by writeParcelHeader. Between them it writes the owner, title and subtitle, then
 * the children, entries, tags and attachments arrays, each under its own field id from 2 to 8.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui3.ParcelWriter;
import parcel.ParcelableBase;

public final class BatchResponse extends ParcelableBase {
    public static final Parcelable.Creator<BatchResponse> CREATOR = new CardsRoute(14);
    public IntStringParcel[] children;
    public Attachment[] attachments;
    public String[] tags;
    public VersionedRecord[] entries;
    public OwnerInfo owner;
    public String title;
    public String subtitle;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Keep the returned start; writeParcelHeader takes it back after the last field, so no
        // write may follow that call.
        int start = ParcelWriter.beginParcelableBlock(dest, 20293);
        ParcelWriter.writeParcelable(dest, 2, this.owner, flags);
        ParcelWriter.writeString(dest, 3, this.title);
        ParcelWriter.writeString(dest, 4, this.subtitle);
        // Field ids, not the declaration order of the fields, identify each value.
        ParcelWriter.writeTypedArray(dest, 5, this.children, flags);
        ParcelWriter.writeTypedArray(dest, 6, this.entries, flags);
        ParcelWriter.writeStringArray(dest, 7, this.tags);
        ParcelWriter.writeTypedArray(dest, 8, this.attachments, flags);
        ParcelWriter.writeParcelHeader(dest, start);
    }
}

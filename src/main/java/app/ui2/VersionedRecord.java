/*
 * Writes a record to a Parcel as one block: the version as field 2, then name, title and summary
 * as fields 3, 4 and 5.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui3.ParcelWriter;
import parcel.ParcelableBase;

public final class VersionedRecord extends ParcelableBase {
    public static final Parcelable.Creator<VersionedRecord> CREATOR = new CardsRoute(0);
    public String name;
    public String summary;
    public String title;
    public int version;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginParcelableBlock(dest, 20293);
        int currentVersion = this.version;
        // writeWeatherCards writes field 2's lead-in and writeInt writes the version right after
        // it, so these two calls must stay together and in this order.
        ParcelWriter.writeWeatherCards(dest, 2, 4);
        dest.writeInt(currentVersion);
        ParcelWriter.writeString(dest, 3, this.name);
        // Title goes out as field 4 before summary as field 5, unlike the order the fields are
        // declared in.
        ParcelWriter.writeString(dest, 4, this.title);
        ParcelWriter.writeString(dest, 5, this.summary);
        ParcelWriter.writeParcelHeader(dest, start);
    }
}

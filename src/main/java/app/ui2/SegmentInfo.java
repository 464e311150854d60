/*
 * Immutable parcelable of six ints, a boolean and a note. writeToParcel writes each int as a field
 * header followed by a raw writeInt, for ids 1 to 6 in the order startIndex, endIndex, count,
 * flagsA, flagsB, flagsC, then the boolean as id 7 and the note as string id 8.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui3.ParcelWriter;

public final class SegmentInfo extends app.parcel.ParcelableBase {
  public static final Parcelable.Creator<SegmentInfo> CREATOR = new CardsRoute(16);

  public final int startIndex;

  public final int endIndex;

  public final int count;

  public final int flagsA;

  public final int flagsB;
  public final boolean enabled;

  public final int flagsC;

  public final String note;

  /**
   * In this parameter list flagsC comes before enabled, unlike the field declarations, so callers
   * must follow this order.
   */
  public SegmentInfo(int startIndex, int endIndex, int count, int flagsA, int flagsB, int flagsC, boolean enabled, String note) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.count = count;
    this.flagsA = flagsA;
    this.flagsB = flagsB;
    this.flagsC = flagsC;
    this.enabled = enabled;
    this.note = note;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.startIndex);
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(this.endIndex);
    ParcelWriter.writeHeader(parcel, 3, 4);
    parcel.writeInt(this.count);
    ParcelWriter.writeHeader(parcel, 4, 4);
    parcel.writeInt(this.flagsA);
    ParcelWriter.writeHeader(parcel, 5, 4);
    parcel.writeInt(this.flagsB);
    ParcelWriter.writeHeader(parcel, 6, 4);
    parcel.writeInt(this.flagsC);
    ParcelWriter.writeHeader(parcel, 7, 4);
    // The boolean goes out as an int: for example, enabled false writes 0 and true writes 1.
    parcel.writeInt(this.enabled ? 1 : 0);
    ParcelWriter.writeString(parcel, 8, this.note);
    ParcelWriter.finishObjectHeader(parcel, header);
  }
}

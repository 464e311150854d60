/*
 * Parcelable holding an int and a label; writeToParcel writes the int as field 2 through a header
 * plus writeInt, then the label as string field 3, inside one object header.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui3.ParcelWriter;

public final class IntStringParcel extends app.parcel.ParcelableBase {
  public static final Parcelable.Creator<IntStringParcel> CREATOR = new CardsRoute(3);

  public int value;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    int valueToWrite = this.value;
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(valueToWrite);
    ParcelWriter.writeString(parcel, 3, this.label);
    ParcelWriter.finishObjectHeader(parcel, header);
  }

  public String label;
}

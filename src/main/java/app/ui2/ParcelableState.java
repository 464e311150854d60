/*
 * Writes eight fields to a Parcel as a numbered record through ParcelWriter. beginHeader starts
 * the record, each field follows under its own number from 2 to 9 in declaration order, and
 * finishHeader is given back the value beginHeader returned.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.ui3.ParcelWriter;

public final class ParcelableState extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableState> CREATOR = new CardsRoute(11);
   public int primary;
   public int secondary;
   public int tertiary;
   public int quaternary;
   public int quinary;
   public int senary;
   public boolean enabled;
   public String label;

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int header = ParcelWriter.beginHeader(dest, 20293);
      int value = this.primary;
      // Each int field is preceded by a writeSmallInt call that carries its field number (2 to 7
      // here) and 4.
      ParcelWriter.writeSmallInt(dest, 2, 4);
      dest.writeInt(value);
      value = this.secondary;
      ParcelWriter.writeSmallInt(dest, 3, 4);
      dest.writeInt(value);
      value = this.tertiary;
      ParcelWriter.writeSmallInt(dest, 4, 4);
      dest.writeInt(value);
      value = this.quaternary;
      ParcelWriter.writeSmallInt(dest, 5, 4);
      dest.writeInt(value);
      value = this.quinary;
      ParcelWriter.writeSmallInt(dest, 6, 4);
      dest.writeInt(value);
      value = this.senary;
      ParcelWriter.writeSmallInt(dest, 7, 4);
      dest.writeInt(value);
      // The boolean is written as an int under field 8, with 1 for true and 0 for false.
      value = this.enabled ? 1 : 0;
      ParcelWriter.writeSmallInt(dest, 8, 4);
      dest.writeInt(value);
      String text = this.label;
      ParcelWriter.writeString(dest, 9, text);
      // Must come after the last field and receive the value that beginHeader returned.
      ParcelWriter.finishHeader(dest, header);
   }
}

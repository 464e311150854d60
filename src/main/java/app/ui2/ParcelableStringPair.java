/*
 * Writes two strings to a Parcel as fields 2 and 3 between the ParcelWriter header calls, and a
 * CardsRoute built with 4 serves as the Parcelable.Creator.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.ui3.ParcelWriter;

public final class ParcelableStringPair extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new CardsRoute(4);
   public String firstText;
   public String secondText;

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int header = ParcelWriter.beginHeader(dest, 20293);
      String text = this.firstText;
      ParcelWriter.writeString(dest, 2, text);
      text = this.secondText;
      // secondText follows firstText and is written under field number 3.
      ParcelWriter.writeString(dest, 3, text);
      ParcelWriter.finishHeader(dest, header);
   }
}

/*
 * Parcelable holder of a text, a label and an int type, created through a CardsRoute creator with
 * selector 26. writeToParcel writes the three values under field numbers 1 to 3, between an
 * opening call and a closing call that share one header position.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelledCode extends s5.a_2 {
   public static final Parcelable.Creator<LabelledCode> CREATOR = new CardsRoute(26);
   public final String label;
   public final String text;
   public final int type;

   /**
    * Arguments come in the order text, type, label, which differs from the parcel field order.
    */
   public LabelledCode(String text, int type, String label) {
      this.text = text;
      this.label = label;
      this.type = type;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = K5.p4_2.j(parcel, 20293);
      K5.p4_2.f(parcel, 1, this.text);
      K5.p4_2.f(parcel, 2, this.label);
      K5.p4_2.l(parcel, 3, Integer.BYTES);
      parcel.writeInt(this.type);
      K5.p4_2.k(parcel, headerPosition);
   }
}

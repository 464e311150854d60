/*
 * Immutable parcelable record of a location, a title and a subtitle, plus arrays of legs, steps,
 * warning strings and alerts, written to a Parcel under field ids 1 to 7 in declaration order.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui3.ParcelWriter;

public final class MapRecord extends app.parcel.ParcelableBase {
  public static final Parcelable.Creator<MapRecord> CREATOR = new CardsRoute(18);

  public final Location2 location;

  public final String title;

  public final String subtitle;

  public final Leg[] legs;

  public final Step[] steps;

  public final String[] warnings;

  public final Alert[] alerts;

  /**
   * Stores each argument as given; the arrays are kept by reference, so later changes made by the
   * caller show through this record.
   */
  public MapRecord(Location2 location, String title, String subtitle, Leg[] legs, Step[] steps, String[] warnings, Alert[] alerts) {
    this.location = location;
    this.title = title;
    this.subtitle = subtitle;
    this.legs = legs;
    this.steps = steps;
    this.warnings = warnings;
    this.alerts = alerts;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The int returned here is held until every field is written and is then handed back to
    // finishObjectHeader.
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeParcelable(parcel, 1, this.location, flags);
    ParcelWriter.writeString(parcel, 2, this.title);
    ParcelWriter.writeString(parcel, 3, this.subtitle);
    // The caller's flags are passed on to each typed array write, and to the location write above.
    ParcelWriter.writeTypedArray(parcel, 4, this.legs, flags);
    ParcelWriter.writeTypedArray(parcel, 5, this.steps, flags);
    ParcelWriter.writeStringArray(parcel, 6, this.warnings);
    ParcelWriter.writeTypedArray(parcel, 7, this.alerts, flags);
    ParcelWriter.finishObjectHeader(parcel, header);
  }
}

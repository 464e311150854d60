/*
 * Immutable parcelable pairing origin and destination names, a summary, start and end labels and
 * two SegmentInfo values. writeToParcel writes the five strings as fields 1 to 5 and the two
 * segments as parcelable fields 6 and 7, all between one begin and finish object-header pair.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui3.ParcelWriter;

public final class RouteInfo extends app.parcel.ParcelableBase {
  public static final Parcelable.Creator<RouteInfo> CREATOR = new CardsRoute(17);

  public final String originName;

  public final String destinationName;

  public final String summary;

  public final String startLabel;

  public final String endLabel;

  public final SegmentInfo startSegment;

  public final SegmentInfo endSegment;

  /**
   * Stores all seven values unchanged, with no null or range checks.
   */
  public RouteInfo(String originName, String destinationName, String summary, String startLabel, String endLabel, SegmentInfo startSegment, SegmentInfo endSegment) {
    this.originName = originName;
    this.destinationName = destinationName;
    this.summary = summary;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.startSegment = startSegment;
    this.endSegment = endSegment;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, this.originName);
    ParcelWriter.writeString(parcel, 2, this.destinationName);
    ParcelWriter.writeString(parcel, 3, this.summary);
    ParcelWriter.writeString(parcel, 4, this.startLabel);
    ParcelWriter.writeString(parcel, 5, this.endLabel);
    // The caller's flags are passed on to both segment writes.
    ParcelWriter.writeParcelable(parcel, 6, this.startSegment, flags);
    ParcelWriter.writeParcelable(parcel, 7, this.endSegment, flags);
    ParcelWriter.finishObjectHeader(parcel, header);
  }
}

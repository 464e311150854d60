/*
 * Parcelable record of one scan result: an int kind and format, text and display text, raw bytes,
 * points, and nine nested typed detail objects. It is created through a CardsRoute creator with
 * selector 15. writeToParcel writes all fields, numbered 1 to 15, between an opening call and a
 * closing call that share one header position.
 */
package app.ui2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScanResult extends s5.a_2 {
   public static final Parcelable.Creator<ScanResult> CREATOR = new CardsRoute(15);
   public final Step contactInfo;
   public final Leg calendarEvent;
   public final EmailMessage emailMessage;
   public final String displayText;
   public final DriverLicense driverLicense;
   public final LabelledCode labelledCode;
   public final int format;
   public final int kind;
   public final byte[] rawBytes;
   public final SmsInfo smsInfo;
   public final PhoneInfo phoneInfo;
   public final Point[] points;
   public final String text;
   public final RouteInfo urlInfo;
   public final MapRecord wifiInfo;

   /**
    * Parameter order matches the parcel field numbers, running from kind as field 1 to
    * driverLicense as field 15. The arrays are kept by reference, so later changes made by the
    * caller show through.
    */
   public ScanResult(int kind, String text, String displayText, byte[] rawBytes, Point[] points, int format, Step contactInfo, Leg calendarEvent, EmailMessage emailMessage, LabelledCode labelledCode, SmsInfo smsInfo, PhoneInfo phoneInfo, RouteInfo urlInfo, MapRecord wifiInfo, DriverLicense driverLicense) {
      this.kind = kind;
      this.text = text;
      this.displayText = displayText;
      this.rawBytes = rawBytes;
      this.points = points;
      this.format = format;
      this.contactInfo = contactInfo;
      this.calendarEvent = calendarEvent;
      this.emailMessage = emailMessage;
      this.labelledCode = labelledCode;
      this.smsInfo = smsInfo;
      this.phoneInfo = phoneInfo;
      this.urlInfo = urlInfo;
      this.wifiInfo = wifiInfo;
      this.driverLicense = driverLicense;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The position returned here goes to the closing call at the end, so every field write must
      // stay between the two.
      int headerPosition = K5.p4_2.j(parcel, 20293);
      // Int fields such as kind and format are written as a field number with Integer.BYTES,
      // followed by the raw int.
      K5.p4_2.l(parcel, 1, Integer.BYTES);
      parcel.writeInt(this.kind);
      K5.p4_2.f(parcel, 2, this.text);
      K5.p4_2.f(parcel, 3, this.displayText);
      K5.p4_2.c(parcel, 4, this.rawBytes);
      K5.p4_2.h(parcel, 5, this.points, flags);
      K5.p4_2.l(parcel, 6, Integer.BYTES);
      parcel.writeInt(this.format);
      // Each nested object is written with its field number and the caller's flags; field 10 holds
      // a LabelledCode.
      K5.p4_2.e(parcel, 7, this.contactInfo, flags);
      K5.p4_2.e(parcel, 8, this.calendarEvent, flags);
      K5.p4_2.e(parcel, 9, this.emailMessage, flags);
      K5.p4_2.e(parcel, 10, this.labelledCode, flags);
      K5.p4_2.e(parcel, 11, this.smsInfo, flags);
      K5.p4_2.e(parcel, 12, this.phoneInfo, flags);
      K5.p4_2.e(parcel, 13, this.urlInfo, flags);
      K5.p4_2.e(parcel, 14, this.wifiInfo, flags);
      K5.p4_2.e(parcel, 15, this.driverLicense, flags);
      K5.p4_2.k(parcel, headerPosition);
   }
}

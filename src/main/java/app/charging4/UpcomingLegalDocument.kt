/*
 * Represents a legal document: its URL, the date it takes effect, whether consent is required, and
 * an optional reminder date. It implements Parcelable so it can travel through an Android Parcel.
 */
package app.charging4

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class UpcomingLegalDocument constructor(val url: String, val validFrom: LocalDate, val consentRequired: Boolean, val reminder: LocalDate?): Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other corrupts decoding.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate,
        parcel.readInt() != 0,
        parcel.readSerializable() as LocalDate?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeSerializable(validFrom)
        // Parcel has no boolean writer here, so true is written as 1 and false as 0, and the
        // reading constructor maps any non-zero value back to true.
        parcel.writeInt(if (consentRequired) 1 else 0)
        // The reminder may be null; writeSerializable accepts null, and the reading constructor
        // casts it back to LocalDate?.
        parcel.writeSerializable(reminder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The four samples cover each combination of consent required or not with a reminder
         * tomorrow or yesterday. The dates come from LocalDate.now() when the companion is first
         * initialised.
         */
        val sample = UpcomingLegalDocument("https://legal.example", LocalDate.now(), consentRequired = true, reminder = LocalDate.now().plusDays(1))
        val sample2 = UpcomingLegalDocument("https://legal.example", LocalDate.now(), consentRequired = true, reminder = LocalDate.now().minusDays(1))
        val sample3 = UpcomingLegalDocument("https://legal.example", LocalDate.now(), consentRequired = false, reminder = LocalDate.now().plusDays(1))
        val sample4 = UpcomingLegalDocument("https://legal.example", LocalDate.now(), consentRequired = false, reminder = LocalDate.now().minusDays(1))

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpcomingLegalDocument> {
            override fun createFromParcel(parcel: Parcel): UpcomingLegalDocument {
                return UpcomingLegalDocument(parcel)
            }

            override fun newArray(size: Int): Array<UpcomingLegalDocument?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Groups a contact, optional company details and an email address into a Parcelable. It writes the
 * contact inline, then the company, then the email, and createFromParcel must read them in that
 * order.
 */
package app.createcontract.registration

import android.os.Parcel
import android.os.Parcelable
import app.charging4.CompanyInfo

public data class PersonalData(
    val contactInfo: ContactInfo,
    val companyInfo: CompanyInfo?,
    val email: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written inline, so the reader uses ContactInfo.CREATOR rather than readParcelable.
        contactInfo.writeToParcel(parcel, flags)
        parcel.writeParcelable(companyInfo, flags)
        parcel.writeString(email)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PersonalData> = object : Parcelable.Creator<PersonalData> {
            // The email is required, so a null string here throws NullPointerException; missing
            // company details read back as null.
            override fun createFromParcel(source: Parcel): PersonalData = PersonalData(
            contactInfo = ContactInfo.CREATOR.createFromParcel(source),
            companyInfo = source.readParcelable(PersonalData::class.java.classLoader),
            email = source.readString()!!,
            )

            public override fun newArray(size: Int): Array<PersonalData?> = arrayOfNulls<PersonalData>(size)
        }

        public val EXAMPLE: PersonalData = PersonalData(
            contactInfo = ContactInfo.EXAMPLE,
            companyInfo = CompanyInfo.DEFAULT,
            email = "sample@email.de",
        )
    }
}

/*
 * Holds a salutation, first and last name and an optional phone number, written to a Parcel as
 * four strings in declaration order. Other registration classes embed it inline through CREATOR.
 */
package app.createcontract.registration

import android.os.Parcel
import android.os.Parcelable
import app.charging4.Salutation

public data class ContactInfo(
    val salutation: Salutation,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its name; enumValueOf maps it back and throws
        // IllegalArgumentException for a name that is not a current Salutation constant.
        parcel.writeString(salutation.name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ContactInfo> = object : Parcelable.Creator<ContactInfo> {
            // Both names are required, so a null string there throws NullPointerException, but a
            // null phone number reads back as null.
            override fun createFromParcel(source: Parcel): ContactInfo = ContactInfo(
            salutation = enumValueOf(source.readString()!!),
            firstName = source.readString()!!,
            lastName = source.readString()!!,
            phoneNumber = source.readString(),
            )

            public override fun newArray(size: Int): Array<ContactInfo?> = arrayOfNulls<ContactInfo>(size)
        }

        public val EXAMPLE: ContactInfo = ContactInfo(
            salutation = Salutation.MR,
            firstName = "John",
            lastName = "Doe",
            phoneNumber = "0123456789",
        )
    }
}

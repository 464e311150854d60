/*
 * Rebuilds several Parcelable types from a Parcel through one Creator class. The type number
 * chosen at construction decides both which class is read and which array type is made. Each
 * branch must read fields in the order that class writes them.
 */
package app.charging4

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

// Shared creator; type selects which parcelable class is read
class ParcelCreator(
    val type: Int,
) : Parcelable.Creator<Any> {
    /**
     * Reading assumes the Parcel is positioned at the object's start; readString()!! throws if a
     * required string was null.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> Address(
                streetName = parcel.readString()!!,
                houseNumber = parcel.readString()!!,
                city = parcel.readString()!!,
                zipCode = parcel.readString()!!,
                country = Country.valueOf(parcel.readString()!!)
            )

            1 -> CompanyInfo(
                name = parcel.readString()!!,
                vatId = parcel.readString(),
            )

            2 -> Iban(
                value = parcel.readString()!!,
            )

            3 -> LegalDocuments(
                termsOfService = parcel.readString()!!,
                dataProtection = parcel.readString()!!,
                rightOfWithdrawal = parcel.readString(),
                upcomingTermsOfService = parcel.takeIf { it.readInt() != 0 }?.let {
                    UpcomingLegalDocument.CREATOR.createFromParcel(
                        it
                    ) as UpcomingLegalDocument
                },
            )

            else -> UpcomingLegalDocument(
                url = parcel.readString()!!,
                validFrom = parcel.readSerializable() as LocalDate,
                consentRequired = parcel.readInt() != 0,
                reminder = parcel.readSerializable() as LocalDate?,
            )
        }
    }

    /**
     * Any type other than 0 to 3 falls to the else branch, matching the fallback in
     * createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<Address>(size)
            1 -> arrayOfNulls<CompanyInfo>(size)
            2 -> arrayOfNulls<Iban>(size)
            3 -> arrayOfNulls<LegalDocuments>(size)
            else -> arrayOfNulls<UpcomingLegalDocument>(size)
        }
    }
}

/*
 * Carries a billing contact, postal address, optional company details and a reseller flag as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in the same order
 * (contact inline, address, company, flag), or every later field is misread.
 */
package app.createcontract.registration

import android.os.Parcel
import android.os.Parcelable
import app.charging4.Address
import app.charging4.CompanyInfo

public data class BillingAddressInfo(
    val contactInfo: ContactInfo,
    val address: Address,
    val companyInfo: CompanyInfo?,
    val isReseller: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The contact is written inline with no class header, so the reader must call
        // ContactInfo.CREATOR directly instead of readParcelable.
        contactInfo.writeToParcel(parcel, flags)
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(companyInfo, flags)
        // The flag is stored as an int, 1 for true and 0 for false; on read, any nonzero value
        // counts as true.
        parcel.writeInt(if (isReseller) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<BillingAddressInfo> = object : Parcelable.Creator<BillingAddressInfo> {
            // The address is required, so a null read throws NullPointerException, while
            // companyInfo may come back null.
            override fun createFromParcel(source: Parcel): BillingAddressInfo = BillingAddressInfo(
            contactInfo = ContactInfo.CREATOR.createFromParcel(source),
            address = source.readParcelable(BillingAddressInfo::class.java.classLoader)!!,
            companyInfo = source.readParcelable(BillingAddressInfo::class.java.classLoader),
            isReseller = source.readInt() != 0,
            )

            public override fun newArray(size: Int): Array<BillingAddressInfo?> = arrayOfNulls<BillingAddressInfo>(size)
        }

        public val EXAMPLE: BillingAddressInfo = BillingAddressInfo(
            contactInfo = ContactInfo.EXAMPLE,
            address = Address.DEFAULT,
            companyInfo = CompanyInfo.DEFAULT,
            isReseller = false,
        )
    }
}

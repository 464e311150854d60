package app.createcontract.registration

import android.os.Parcel
import android.os.Parcelable
import app.charging4.Address
import app.charging4.CompanyInfo

public data class ShippingAddressInfo(
    val contactInfo: ContactInfo,
    val companyInfo: CompanyInfo?,
    val address: Address,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is contact, company, address, unlike BillingAddressInfo; createFromParcel must
        // follow this class's order, not the billing one.
        contactInfo.writeToParcel(parcel, flags)
        parcel.writeParcelable(companyInfo, flags)
        parcel.writeParcelable(address, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ShippingAddressInfo> = object : Parcelable.Creator<ShippingAddressInfo> {
            // The address is required, so a null read throws NullPointerException, while company
            // details may be null.
            override fun createFromParcel(source: Parcel): ShippingAddressInfo = ShippingAddressInfo(
            contactInfo = ContactInfo.CREATOR.createFromParcel(source),
            companyInfo = source.readParcelable(ShippingAddressInfo::class.java.classLoader),
            address = source.readParcelable(ShippingAddressInfo::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ShippingAddressInfo?>(size)
        }

        public val EXAMPLE: ShippingAddressInfo = ShippingAddressInfo(
            contactInfo = ContactInfo.EXAMPLE,
            companyInfo = CompanyInfo.DEFAULT,
            address = Address.DEFAULT,
        )
    }
}

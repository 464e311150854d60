/*
 * Describes a provider by id and bdewId, with its legal documents and whether electricity resale
 * is enabled, as a Parcelable. Unlike its sibling classes, it has no EXAMPLE instance.
 */
package app.createcontract.registration

import android.os.Parcel
import android.os.Parcelable
import app.charging4.LegalDocuments

public data class ProviderData(
    val id: String,
    val bdewId: String,
    val legalDocuments: LegalDocuments,
    val electricityResellEnabled: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(bdewId)
        parcel.writeParcelable(legalDocuments, flags)
        // Stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (electricityResellEnabled) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ProviderData> = object : Parcelable.Creator<ProviderData> {
            // Both ids and the legal documents are required, so a null at any of them throws
            // NullPointerException while reading.
            override fun createFromParcel(source: Parcel): ProviderData = ProviderData(
            id = source.readString()!!,
            bdewId = source.readString()!!,
            legalDocuments = source.readParcelable(ProviderData::class.java.classLoader)!!,
            electricityResellEnabled = source.readInt() != 0,
            )

            public override fun newArray(size: Int): Array<ProviderData?> = arrayOfNulls<ProviderData>(size)
        }
    }
}

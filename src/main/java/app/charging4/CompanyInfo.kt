/*
 * Holds a company name and optional VAT id; ParcelCreator(1) reads both strings back in write
 * order.
 */
package app.charging4

import android.os.Parcel
import android.os.Parcelable

data class CompanyInfo(
    val name: String,
    val vatId: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A null vatId is written as is and comes back as null.
        dest.writeString(vatId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(1)

        val DEFAULT = CompanyInfo(
            name = "Voltway",
            vatId = "123456789",
        )
    }
}

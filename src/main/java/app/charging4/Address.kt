/*
 * Holds a postal address that crosses an Android Parcel as five strings; ParcelCreator(0) rebuilds
 * it.
 */
package app.charging4

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val streetName: String,
    val houseNumber: String,
    val city: String,
    val zipCode: String,
    val country: Country
) : Parcelable {
    /**
     * The write order must match the reads for type 0 in ParcelCreator, and the country is written
     * by its enum name so that Country.valueOf can restore it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetName)
        parcel.writeString(houseNumber)
        parcel.writeString(city)
        parcel.writeString(zipCode)
        parcel.writeString(country.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(0)

        /**
         * Built only on first access.
         */
        val DEFAULT by lazy {
            Address(
                streetName = "example",
                houseNumber = "1",
                city = "Hambrug",
                zipCode = "1234",
                country = Country.DE,
            )
        }
    }
}

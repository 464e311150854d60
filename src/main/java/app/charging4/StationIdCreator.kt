/*
 * Rebuilds StationId values from a parcel for Android's Parcelable mechanism.
 */
package app.charging4

import android.os.Parcel
import android.os.Parcelable

class StationIdCreator : Parcelable.Creator<StationId> {

	/**
	 * The !! throws if the parcel yields a null string.
	 */
	override fun createFromParcel(parcel: Parcel) =
		StationId(value = parcel.readString()!!)

	override fun newArray(size: Int) = arrayOfNulls<StationId>(size)
}

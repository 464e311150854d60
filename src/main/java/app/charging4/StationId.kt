/*
 * Wraps a station id string as an inline value class that Android can parcel. It writes only the
 * string and is rebuilt through StationIdCreator.
 */
package app.charging4

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class StationId(val value: String) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(value)
	}

	override fun toString() =
		format(value)

	companion object {
		// @JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
		// name.
		@JvmField
		val CREATOR = StationIdCreator()

		fun format(value: String): String {
			return "StationId(value=" + value + ")"
		}

		val DEFAULT by lazy { StationId(value = "39") }
	}
}

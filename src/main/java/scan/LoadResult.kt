package scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The address picked in the address list: its id. */
@Parcelize
data class LoadResult(val addressId: String) : Parcelable

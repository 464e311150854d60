/*
 * Reads a Compose State when called and reshapes its value according to kind. Kinds 1, 2, 3, 5 and
 * 6 return the value cast to the expected type, where null passes. Kind 0 rounds a Location's
 * coordinates. Kind 4 filters back stack entries. Kind 7 keeps only a screen state's variant. Any
 * other kind pulls the stations out of the result's data, falling back to an empty persistent list
 * when the data or its stations are null. state.value is read on each call, so the result reflects
 * the state at that moment.
 */
package app.dispatch

import android.location.Location
import app.charging4.Station
import app.charging4.Stations
import work.result.ScreenState
import app.ui2.roundedCoordinates
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import work.result.ErrorWithValue as Failure
import work.result.Loading
import work.result.ScreenState as Resource
import work.result.Success
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

class StateSupplier(
    val state: State<*>,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val location = state.value as Location?
                if (location != null) {
                    // A null location gives null rather than coordinates.
                    roundedCoordinates(location.latitude, location.longitude)
                } else {
                    null
                }
            }
            1 -> state.value as ScreenState<*>?
            2 -> state.value as Boolean?
            3 -> state.value as ScreenState<*>?
            4 -> {
                // Here the value must be a non-null list, unlike the kinds that cast to nullable
                // types.
                val entries = state.value as List<*>
                val list = ArrayList<Any?>()
                for (entry in entries) {
                    // Keep only entries shown by the "composable" navigator
                    if ((entry as NavBackStackEntry).destination.navigatorName == "composable") {
                        list.add(entry)
                    }
                }
                list
            }
            5 -> state.value as ScreenState<*>?
            6 -> state.value as ImmutableList<*>?
            7 -> {
                // The variant and error are kept, and any data is replaced by Unit. For example,
                // Loading with data becomes Loading(Unit), and Failure without data stays
                // Failure(null, error). A null value matches none of the three variants and throws
                // NoWhenBranchMatchedException.
                val value = state.value as Resource<*>?
                val mapped: Resource<*>
                if (value is Success<*>) {
                    mapped = Success(Unit)
                } else if (value is Failure<*>) {
                    mapped = Failure(if (value.data != null) Unit else null, value.error)
                } else {
                    if (value !is Loading<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    mapped = Loading(if (value.data != null) Unit else null)
                }
                mapped
            }
            else -> ((state.value as Resource<*>).dataOrNull() as Stations?)?.stations ?: persistentListOf<Station>()
        }
    }
}

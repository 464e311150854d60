package app.selection

import app.charging4.Coordinates

/** What is selected on the map: nothing, or one station. */
sealed interface MapSelection

/** Nothing is selected; [INSTANCE] is the one value. */
class NoSelection private constructor() : MapSelection {

    override fun toString(): String = "NoSelection"

    companion object {
        @JvmField
        val INSTANCE: NoSelection = NoSelection()
    }
}

/** The station [stationId] is selected; [coordinates] are known when the map or list had them. */
data class SelectedStation(
    val stationId: String,
    val coordinates: Coordinates?
) : MapSelection {
    /** The station's coordinates, under the name the sheet sync uses. */
    val properties: Coordinates? get() = coordinates
}

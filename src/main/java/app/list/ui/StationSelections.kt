package app.list.ui

import app.charging4.StationPreview
import app.selection.SelectedStation

/** Selections built for Java callers, which cannot read StationPreview's value-class id. */
object StationSelections {

    /** [station] as the map's selection: its raw id and coordinates. */
    @JvmStatic
    fun selected(station: StationPreview): SelectedStation = SelectedStation(station.stationId.value, station.coordinates)
}

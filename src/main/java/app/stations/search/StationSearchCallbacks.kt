package app.stations.search

import app.selection.SelectedStation

/**
 * What the map's search sheet does with the station results: [onStationSelected] gets the station
 * picked in the list (its id and coordinates), which the map then selects.
 */
class StationSearchCallbacks(
    @JvmField val onStationSelected: (SelectedStation) -> Unit,
)

package app.map3

import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersResponseDto

/** What the map shows: the stations and clusters of the last cluster load (null before the first). */
class MapMarkerState(val clusters: ChargeStationsClustersResponseDto?)

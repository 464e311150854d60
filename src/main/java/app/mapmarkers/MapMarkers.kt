package app.mapmarkers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import app.selection.MapSelectionState
import app.ui.mapping.fromLatLng
import app.charging4.Coordinates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberUpdatedMarkerState
import app.map3.MapMarkerState
import de.syletec.ladeapp.apimodel.model.GeoCoordinatesDto
import places.PlaceResult

private fun GeoCoordinatesDto.latLng() = LatLng(latitude.value.toDouble(), longitude.value.toDouble())

/**
 * The markers of the map: one per station (a tap selects it), one per cluster with its count (a
 * tap zooms in on it) and, while a place is picked, the place at the centre of its bounds.
 */
@Composable
@GoogleMapComposable
fun MapMarkers(
    markerState: MapMarkerState,
    placeResult: PlaceResult?,
    cameraPositionState: CameraPositionState,
    mapSelectionState: MapSelectionState,
) {
    val clusters = markerState.clusters
    clusters?.chargeStations?.forEach { station ->
        key(station.stationId.value) {
            val position = station.coordinates.latLng()
            Marker(
                state = rememberUpdatedMarkerState(position),
                onClick = {
                    mapSelectionState.select(station.stationId.value, Coordinates.fromLatLng(position.latitude, position.longitude))
                    false
                },
            )
        }
    }
    clusters?.clusters?.forEach { cluster ->
        key(cluster.id) {
            val position = cluster.markerLocation.latLng()
            Marker(
                state = rememberUpdatedMarkerState(position),
                title = cluster.count.toString(),
                icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE),
                onClick = {
                    cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(position, cameraPositionState.position.zoom + 2f))
                    true
                },
            )
        }
    }
    PlaceMarker(placeResult)
}

/** While a place is picked, its marker at the centre of its bounds. */
@Composable
@GoogleMapComposable
fun PlaceMarker(placeResult: PlaceResult?) {
    val place = placeResult?.bounds?.center
    if (place != null) {
        Marker(
            state = rememberUpdatedMarkerState(place),
            title = placeResult?.name,
            icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET),
        )
    }
}

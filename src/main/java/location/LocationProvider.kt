package location

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A snapshot of the map camera: whether it is still [moving], the visible [bounds] and the [zoom]
 * level. Searches and nearby lists are made for the center of the visible area.
 */
data class LocationProvider(
    val moving: Boolean,
    val bounds: LatLngBounds,
    val zoom: Float,
) {
    /** Same as [moving]. */
    val enabled: Boolean
        get() = moving

    /** The center of the visible area. */
    val location: Center
        get() = Center(bounds.center)

    /** Same as [location]. */
    val source: Center
        get() = location

    /** A point on the map. */
    class Center(private val point: LatLng) {
        fun latLng(): LatLng = point
    }
}

package places

import com.google.android.gms.maps.model.LatLngBounds

/**
 * A place picked in the map search: its [name], the [text] shown for it in the search field and
 * the area ([bounds]) the map moves to; null bounds leave the camera where it is. [type] is the
 * place's primary type as the Places API names it (e.g. "restaurant"), null when it has none; it
 * picks the place's icon.
 */
data class PlaceResult(
    @JvmField val name: String,
    @JvmField val text: String,
    @JvmField val bounds: LatLngBounds?,
    @JvmField val type: String? = null,
)

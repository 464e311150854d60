package place

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.tasks.await
import places.PlacePrediction
import places.PlaceResolver

/**
 * The map's place search on a Places client: the autocomplete's suggestions for a typed query,
 * biased to an area of the map, and (as [PlaceResolver]) the details of the one picked.
 */
class PlaceSearcher(private val client: PlacesClient) : PlaceResolver(client) {

    /** The places suggested for [query], those in [bounds] preferred; null bounds set no bias. */
    suspend fun search(query: String, bounds: LatLngBounds?): List<PlacePrediction> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setLocationBias(bounds?.let { RectangularBounds.newInstance(it) })
            .build()
        return client.findAutocompletePredictions(request).await().autocompletePredictions.map(::PlacePrediction)
    }
}

/*
 * Fetches a suggested place's details through the PlacesClient, requesting four fields, and builds
 * a PlaceResult from them.
 */
package places

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.tasks.await

/**
 * Looks up the details of a suggested place: its name, address, viewport and primary type.
 */
open class PlaceResolver(private val client: PlacesClient) {

    /**
     * Suspends until the fetch task finishes; a failed task throws out of await.
     */
    suspend fun resolve(prediction: PlacePrediction): PlaceResult {
        val request = FetchPlaceRequest.newInstance(
            prediction.placeId,
            listOf(Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.VIEWPORT, Place.Field.PRIMARY_TYPE),
        )
        val place = client.fetchPlace(request).await().place
        // With no display name and no address, both name and text fall back to the prediction's
        // primary text.
        val name = place.displayName ?: prediction.primaryText
        return PlaceResult(
            name = name,
            text = place.formattedAddress ?: name,
            bounds = place.viewport,
            type = place.primaryType,
        )
    }
}

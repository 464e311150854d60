// Stand-in for Google's Places API (the server behind the Places SDK's PlacesClient), which can't be
// reached here. ShadowPlaces, a Robolectric shadow listed in src/test/resources/robolectric.properties
// (so in force in every run), makes Places.createClient hand out a client that answers the two calls
// the app makes from a small list of places of its own near the backend stand-in's seeded stations:
// findAutocompletePredictions (the places whose name and address hold every word of the query as a
// word's start, those nearest the request's bias first) and fetchPlace (the requested fields of the
// place with the given id).
package stubs.places

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.PlacesStatusCodes
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/** A place of the stand-in: its id, name, address, viewport and primary type. */
private class StubPlace(val id: String, val name: String, val address: String, val viewport: LatLngBounds, val type: String)

/** The stand-in's places, around the seeded stations in Cologne and Bonn. */
private val STUB_PLACES = listOf(
    StubPlace("place-koeln-dom", "Kölner Dom", "Domkloster 4, 50667 Köln", bounds(50.9405, 6.9560, 50.9425, 6.9600), "tourist_attraction"),
    StubPlace("place-koeln-zoo", "Kölner Zoo", "Riehler Straße 173, 50735 Köln", bounds(50.9570, 6.9700, 50.9620, 6.9780), "zoo"),
    StubPlace("place-koeln-deutz", "Köln Messe/Deutz", "Ottoplatz 1, 50679 Köln", bounds(50.9395, 6.9720, 50.9415, 6.9770), "train_station"),
    StubPlace("place-koeln-ehrenfeld", "Ehrenfeld", "Köln-Ehrenfeld, Köln", bounds(50.9400, 6.9000, 50.9600, 6.9350), "sublocality"),
    StubPlace("place-bonn-hbf", "Bonn Hauptbahnhof", "Poststraße 1, 53111 Bonn", bounds(50.7310, 7.0950, 50.7330, 7.0990), "train_station"),
)

private fun bounds(south: Double, west: Double, north: Double, east: Double) = LatLngBounds(LatLng(south, west), LatLng(north, east))

/** Places.createClient hands out the stand-in's client. */
@Implements(Places::class, isInAndroidSdk = false)
class ShadowPlaces {
    companion object {
        @JvmStatic
        @Implementation
        fun createClient(context: Context): PlacesClient =
            Proxy.newProxyInstance(PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)) { _, method, args ->
                when (method.name) {
                    "findAutocompletePredictions" -> findAutocompletePredictions(args[0] as FindAutocompletePredictionsRequest)
                    "fetchPlace" -> fetchPlace(args[0] as FetchPlaceRequest)
                    else -> throw UnsupportedOperationException("PlacesClient.${method.name} is not in the stand-in")
                }
            } as PlacesClient

        private fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
            val words = request.query.lowercase().split(' ', ',').filter { it.isNotEmpty() }
            val bias = (request.locationBias as? RectangularBounds)?.let { LatLngBounds(it.southwest, it.northeast).center }
            val found = STUB_PLACES
                .filter { place ->
                    val placeWords = "${place.name} ${place.address}".lowercase().split(' ', ',', '-', '/')
                    words.all { word -> placeWords.any { it.startsWith(word) } }
                }
                .sortedBy { place -> bias?.let { distance(it, place.viewport.center) } ?: 0.0 }
                .map { place ->
                    AutocompletePrediction.builder(place.id).setPrimaryText(place.name).setSecondaryText(place.address)
                        .setFullText("${place.name}, ${place.address}").setTypes(listOf(place.type)).build()
                }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found))
        }

        private fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
            val place = STUB_PLACES.firstOrNull { it.id == request.placeId }
                ?: return Tasks.forException(ApiException(Status(PlacesStatusCodes.NOT_FOUND)))
            val fields = request.placeFields
            val answer = Place.builder().setId(place.id)
            if (Place.Field.DISPLAY_NAME in fields) answer.setDisplayName(place.name)
            if (Place.Field.FORMATTED_ADDRESS in fields) answer.setFormattedAddress(place.address)
            if (Place.Field.VIEWPORT in fields) answer.setViewport(place.viewport)
            if (Place.Field.PRIMARY_TYPE in fields) answer.setPrimaryType(place.type)
            return Tasks.forResult(FetchPlaceResponse.newInstance(answer.build()))
        }

        /** The squared distance in degrees, enough to order places near one point. */
        private fun distance(a: LatLng, b: LatLng): Double =
            (a.latitude - b.latitude) * (a.latitude - b.latitude) + (a.longitude - b.longitude) * (a.longitude - b.longitude)
    }
}

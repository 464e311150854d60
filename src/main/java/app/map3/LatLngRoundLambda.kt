/*
 * Searches stations by an address near a map position. Any thrown failure is returned inside the
 * Result instead of being propagated.
 */
package app.map3

import app.charging4.StationPreview as StationDto
import com.google.android.gms.maps.model.LatLng
import java.math.BigDecimal
import java.math.RoundingMode

internal class LatLngRoundLambda(
    private val viewModel: MapViewModel,
    private val address: String,
    private val position: LatLng
) {
    suspend operator fun invoke(): Result<List<StationDto>> {
        // Both coordinates are rounded half-up to six decimals before the search, so 52.5200066
        // becomes 52.520007.
        val latRounded: BigDecimal = BigDecimal.valueOf(position.latitude).setScale(6, RoundingMode.HALF_UP)
        val lngRounded: BigDecimal = BigDecimal.valueOf(position.longitude).setScale(6, RoundingMode.HALF_UP)
        return runCatching { viewModel.stationsRepo.searchStations(searchTerm = address, latitude = latRounded, longitude = lngRounded) }
    }
}

package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.ChargePointCounts
import app.charging4.Coordinates
import app.charging4.StationId
import app.charging4.StationPreview
import de.syletec.ladeapp.apimodel.model.ChargeStationPreviewDto

/**
 * Converts the remote DTO into the model.
 */

object ChargeStationPreviewMapper {

    // Cached icon
    @JvmField
    var cachedIcon: ImageVector? = null

    /*----------------------------------------------------------------------------
    ChargeStationPreviewDto → ChargeStationPreview          (toModel)
     ----------------------------------------------------------------------------*/

    fun ChargeStationPreviewDto.toChargeStationPreviewModel(): StationPreview =

        StationPreview(
            locationName = locationName,
            operator = operator,
            address = address.toAddress(),
            id = StationId(id),
            coordinates = Coordinates(
                coordinates.latitude.toCoordinate(),
                coordinates.longitude.toCoordinate()
            ),
            status = status.toStatusModel(),
            avilability = availability.toAvailabilityModel(),
            hasDynamicPricing = hasDynamicPricing,
            allowsRoaming = allowsRoaming,
            // Entries without a known model counterpart are skipped
            chargingTypes = chargingTypes.mapNotNull { it.toChargingType() },
            chargePointCount = ChargePointCounts(
                available = chargePoints.availableCount,
                total = chargePoints.totalCount
            )
        )
}

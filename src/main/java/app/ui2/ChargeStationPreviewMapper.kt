package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.ChargePointCounts
import app.charging4.Coordinates
import app.charging4.StationId
import app.charging4.StationPreview
import de.syletec.ladeapp.apimodel.model.ChargeStationPreviewDto
import app.ui2.StatusMapper.toStatusModel
import app.ui2.DraftIcons.toAvailabilityModel
import app.ui2.Icons.mapChargingType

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
            operatorName = operatorName,
            address = address.toAddress(),
            stationId = StationId(stationId),
            coordinates = Coordinates(
                coordinates.latitude.toCoordinate(),
                coordinates.longitude.toCoordinate()
            ),
            openingState = openingState.toStatusModel(),
            liveStatus = liveStatus.toAvailabilityModel(),
            reducedPrice = hasReducedPrice,
            roaming = roaming,
            // Entries without a known model counterpart are skipped
            restrictions = restrictionTypeList.mapNotNull { it.mapChargingType() },
            chargePointCounts = ChargePointCounts(
                chargePoints.availableCount,
                chargePoints.totalCount
            )
        )
}

/*
 * Renders one charge point row of a lazy list, picking the entry by index and sending the row's
 * pricing-details click to selectionCallback and its selection click to refreshCallback, both with
 * the charge point's evseId.
 */
package app.ui.state

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging2.StationDetail
import app.charging4.ChargePointId
import app.charging4.Pricing
import app.ui2.ChargePointDetails

/**
 * Built once per list and then called for each index, so every row shares the same list, callbacks
 * and side padding.
 */
class ChargePointItemContent(private val chargePointsWithInfo: List<ChargePointWithInfo>, private val stationSession: StationDetail, private val selectionCallback: (ChargePointId) -> Unit, private val refreshCallback: (ChargePointId) -> Unit, private val padding: Modifier) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must stay below chargePointsWithInfo.size, or this lookup throws
        // IndexOutOfBoundsException.
        val chargePoint = chargePointsWithInfo[index]
        // The 16 dp top padding spaces rows apart. Side margins come from the shared modifier.
        // A charge point without known pricing gets a pricing with no parts.
        ChargePointDetails(
            status = chargePoint.chargePoint.liveStatus,
            chargePoint = chargePoint.chargePoint,
            pricing = chargePoint.pricing ?: Pricing(null, null, null, null, null, null),
            title = chargePoint.parkingSpotInfoText.orEmpty(),
            onPricingDetailsClicked = { selectionCallback(it.evseId) },
            onChargePointSelected = { refreshCallback(it.evseId) },
            modifier = padding.padding(top = 16.dp)
            )
    }
}

package app.checkout

import app.charging2.ChargePoint
import app.charging2.StationDetail
import app.charging4.ChargePointId
import app.charging4.ChargePointStatus
import app.charging4.Pricing
import app.currency.ComposeRequestState
import app.format.CurrencyFormatter
import app.theme.LocalizedResources
import app.ui3.ErrorBase

/** A price part of a connector: [amount] per [unit] (empty for a one-time fee). */
data class PriceComponent(val amount: ComposeRequestState, val unit: String)

/** A charge point of a station with the pricing the station gives for it. */
data class StationConnector(val chargePoint: ChargePoint, val pricing: Pricing?) {
    val id: ChargePointId get() = chargePoint.evseId

    /** Starting fee, energy price and usage time price, those the pricing has. */
    val priceComponents: List<PriceComponent>
        get() = listOfNotNull(
            pricing?.startingFee?.let { PriceComponent(it.grossPrice, "") },
            pricing?.energyPrice?.let { PriceComponent(it.grossPrice, "/ kWh") },
            pricing?.usageTimePrice?.let { PriceComponent(it.grossIntervalPrice, "/ ${it.interval.duration} min") },
        )
}

/** The live status reported for a connector. */
data class ConnectorStatusEntry(val connectorId: ChargePointId, val status: ChargePointStatus)

/** The station's charge points with their pricing, in the station's order. */
val StationDetail.connectors: List<StationConnector>
    get() = chargePoints.map { point ->
        StationConnector(point, chargePointPricings.firstOrNull { it.chargePointId == point.evseId }?.pricing)
    }

/** The live status of each charge point. */
val StationDetail.connectorStatuses: List<ConnectorStatusEntry>
    get() = chargePoints.map { ConnectorStatusEntry(it.evseId, it.liveStatus) }

/** The formatter of the price texts. */
fun LocalizedResources.formatter(): CurrencyFormatter = currencyFormatter

/** The throwable of this error (as ErrorContent shows it). */
fun ErrorBase.throwable(): Throwable = throwable

package app.charging.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: charge point selection, the start of the charging graph.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.charging.impl.NavRouteChargePointSelection")
data object ChargePointSelectionRoute

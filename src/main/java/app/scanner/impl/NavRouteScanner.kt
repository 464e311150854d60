package app.scanner.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: QR code scanner.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.scanner.impl.NavRouteScanner")
data object NavRouteScanner

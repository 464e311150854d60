package app.scanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the QR code scanner.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.scanner.NavRouteScannerGraph")
data object NavRouteScannerGraph

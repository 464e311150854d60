package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the support reached from the profile.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.support.NavRouteProfileSupportGraph")
data object NavRouteProfileSupportGraph

package profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the profile: account data, charging cards, contracts, providers and settings.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.NavRouteProfileGraph")
data object NavRouteProfileGraph

package app.support.impl.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: support, reached from the profile.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.support.impl.profile.NavRouteProfileSupport")
data object NavRouteProfileSupport

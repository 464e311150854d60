package app.profile.presentation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: appearance (light, dark or provider colours).
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.presentation.NavRoutePresentation")
data object NavRoutePresentation

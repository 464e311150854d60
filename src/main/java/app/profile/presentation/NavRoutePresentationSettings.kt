package app.profile.presentation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: appearance settings.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.presentation.NavGraphPresentation.NavRoutePresentationSettings")
data object NavRoutePresentationSettings

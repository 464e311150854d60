package app.profile.presentation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Graph of the appearance settings.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.profile.impl.presentation.NavGraphPresentation")
data object NavGraphPresentation

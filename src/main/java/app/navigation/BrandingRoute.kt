package app.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: provider branding.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.branding.impl.NavRouteBranding")
data object BrandingRoute

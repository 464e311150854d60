package app.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: welcome, the start of the intro graph.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.intro.impl.NavRouteWelcome")
data object OnboardingRoute

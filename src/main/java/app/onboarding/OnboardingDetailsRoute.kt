package app.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Screen: welcome selection, where the intro lets the user pick how to go on.
 */
@Serializable
@SerialName("de.syletec.ladeapp.screens.intro.impl.NavRouteWelcomeSelection")
data object OnboardingDetailsRoute

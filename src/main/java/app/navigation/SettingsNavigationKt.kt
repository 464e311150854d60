/*
 * Shows the branding settings screen. The composable reads the branding state from a view model
 * and passes it to BrandingScreen with the view model's setters as callbacks, so each user change
 * goes to the view model and comes back as new state. The overload taking an untyped view model
 * and a Composer forwards through bridge to the same composable.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.charging.ContentLambda2
import app.navigation.SettingsGridRow
import androidx.compose.runtime.Composer
import app.ui.components.bridge

const val NO_OPTIONS: Int = 0

const val NO_FLAGS: Int = 0

/**
 * With no argument, the view model comes from Hilt.
 */
@Composable
internal fun SettingsNavHost(
    navController: NavController,
    brandingViewModel: BrandingViewModel = hiltViewModel<BrandingViewModel>()
) {
    // Reading value makes this composable recompose whenever the branding state changes, and
    // collection follows the lifecycle.
    val brandingState = brandingViewModel.brandingState.collectAsStateWithLifecycle().value
    // Only navigating up goes to the controller; every other callback is a view model method
    // reference.
    BrandingScreen(
        onNavigateUp = navController::navigateUp,
        brandingOptions = brandingState,
        onSetPrimaryColor = brandingViewModel::setSeedColorPrimary,
        onSetUseSystemTheme = brandingViewModel::setUseSystemTheme,
        onSetUseDarkTheme = brandingViewModel::setUseDarkTheme,
        onSetIsFixedPrimary = brandingViewModel::setIsFixedPrimary,
        onSetAreExtendedColorsHarmonized = brandingViewModel::setAreExtendedColorsHarmonized
    )
}

val PrimaryLambda = composableLambdaInstance(1720929250, false, ContentLambda2(29))

val SecondaryLambda = composableLambdaInstance(-1521001279, false, SettingsGridRow(0))

/** Compiled entry of [SettingsNavHost] (uiown convention): a null view model takes the default. */
internal fun SettingsNavHost(navController: NavController, brandingViewModel: Any?, composer: Composer, changed: Int) =
    bridge(composer) {
        // A non-null argument is cast, so anything other than a BrandingViewModel throws
        // ClassCastException.
        if (brandingViewModel != null) SettingsNavHost(navController, brandingViewModel as BrandingViewModel)
        else SettingsNavHost(navController)
    }

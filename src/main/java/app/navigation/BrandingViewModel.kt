package app.navigation

import kotlinx.coroutines.flow.StateFlow as AddressFlow
import app.theme.ThemeOptions

import androidx.lifecycle.ViewModel

import app.theme.settings.ThemeStateHolder

internal class BrandingViewModel(
    brandingRepo: ThemeStateHolder
) : ViewModel() {
    /**
     * Exposes the holder's flow by reference. This ViewModel keeps no state of its own.
     */
    val brandingState: AddressFlow<ThemeOptions> = brandingRepo.themeState
}

package app.activity

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionManager
import app.branding.brandingColorsOf
import app.charging.provider.UserRepository
import app.onboarding.IntroPreferences
import app.review.ReviewPromptPolicy
import app.theme.AppDefaultColors
import app.theme.DefaultVariant
import app.theme.Provider
import app.theme.ThemeOptions
import app.theme.settings.ThemeStateHolder
import app.version.ForceUpdateChecker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import injection.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import user.Session
import user.User

/**
 * uiState starts collecting as soon as the view model exists. It holds AppDefaultColors.Default
 * until the first combined value arrives. flatMapLatest drops the colours of a pair when a newer
 * pair arrives, and equal consecutive results are dropped.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StartViewModel(
    brandingRepo: ThemeStateHolder,
    forceUpdateRepo: ForceUpdateChecker,
    val session: Session,
    val authRepo: Supplier,
    val introPreferences: IntroPreferences,
    val appReviewRepo: ReviewPromptPolicy,
    val context: Context,
) : ViewModel() {

    val fullRememberAppReviewRepo = appReviewRepo.promptStateFlow

    val branding = brandingRepo.themeState

    /**
     * session must be a SessionManager; any other Session type makes construction throw
     * ClassCastException.
     */
    val sessionEvents = (session as SessionManager).readOnlyState

    // Pairs the logged-in flag with the branding and keeps the latest result as state.
    val uiState = combine((session as SessionManager).readOnlyState.map { it is User }, branding) { flag, value ->
        FlowTransformCoroutine(0, flag, value).transform()
    }
        .flatMapLatest { brandingColors(it as Pair<*, *>) }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppDefaultColors.Default)

    val forceUpdateConfig = forceUpdateRepo.forceUpdateState

    /**
     * Called when MainActivity is created: brings the logged-in user's profile up to date.
     */
    suspend fun checkForUpdate() {
        ForceUpdateCheckCoroutine(this).run()
    }

    /**
     * A provider's colours apply while a user is logged in and the theme follows that provider, or
     * follows the default (the provider of the default charging card, else the first provider, as
     * the branding screen previews it); otherwise the default colours are used.
     */
    private fun brandingColors(state: Pair<*, *>): Flow<AppDefaultColors> {
        val (loggedIn, options) = state
        options as ThemeOptions
        val style = options.themeStyle
        if (loggedIn != true || (style !is Provider && style !is DefaultVariant)) return flowOf(AppDefaultColors.Default)
        val repository = authRepo.get() as UserRepository
        // The chosen provider, or for the default the default card's provider (as
        // BrandingViewModel.defaultCardProvider finds it), else the user's first provider.
        val provider = if (style is Provider) repository.vendors.map { it.firstOrNull { it.id.value == style.providerId } }
        else combine(repository.vendors, repository.providerChargeCardsFlow, repository.defaultChargingCardId) { vendors, cards, cardId ->
            cards.value?.firstOrNull { it.chargingCard.id == cardId }?.provider ?: vendors.firstOrNull()
        }
        return provider.map { it?.let { brandingColorsOf(it.colors) } ?: options.brandingColor }
    }
}

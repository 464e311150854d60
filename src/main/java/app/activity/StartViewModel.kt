package app.activity

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.BrandingNotifier
import app.di.SwitchingProvider
import app.review.ReviewPromptCoroutine
import app.review.ReviewPromptPolicy
import app.theme.AppDefaultColors
import app.theme.settings.ThemeStateHolder
import app.version.ForceUpdateChecker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import user.Session
import user.impl.SessionImpl

/**
 * uiState starts collecting as soon as the view model exists. It holds AppDefaultColors.DEFAULT
 * until the first combined value arrives. mapLatest cancels an unfinished transform when a newer
 * pair arrives, and equal consecutive results are dropped.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StartViewModel(
    brandingRepo: ThemeStateHolder,
    forceUpdateRepo: ForceUpdateChecker,
    val session: Session,
    val authRepo: SwitchingProvider,
    val brandingNotifier: BrandingNotifier,
    val appReviewRepo: ReviewPromptPolicy,
    val context: Context,
) : ViewModel() {

    val fullRememberAppReviewRepo = appReviewRepo.promptState

    val branding = brandingRepo.branding

    /**
     * session must be a SessionImpl; any other Session type makes construction throw
     * ClassCastException.
     */
    val sessionEvents = (session as SessionImpl).events

    // Pairs the logged-in flag with the branding and keeps the latest result as state.
    val uiState = combine((session as SessionImpl).loggedInFlow, branding) { flag, value ->
        FlowTransformCoroutine(0, flag, value).transform()
    }
        .mapLatest(ReviewPromptCoroutine(null, this, 6))
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppDefaultColors.DEFAULT)

    val forceUpdateConfig = forceUpdateRepo.config
}

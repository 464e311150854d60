package settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.listing.ScreenContentLambda
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import androidx.compose.runtime.currentComposer
import model.SettingsState
import work.result.AnyScreenState
import work.result.ErrorWithValue
import work.result.Loading

/**
 * The items of a settings list over [result]: a loading item, the error with [onRetry], or the
 * loaded [SettingsState] as one item of head rows and entries (ScreenContentLambda variant 2).
 */
class SettingsContentLambda(
    private val result: AnyScreenState?,
    private val onRetry: (() -> Unit)?,
    private val onTitleClick: (() -> Unit)?,
    private val onSubtitleClick: (() -> Unit)?,
    private val onEntryClick: ((Any?) -> Unit)?,
    private val onEntryAction: ((Any?) -> Unit)?,
    private val onShowMore: (() -> Unit)?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (val state = result) {
            is ErrorWithValue -> scope.ErrorStateWithDefaults(state.error, onRetry ?: {})
            is Loading, null -> scope.ListLoadingState()
            else -> {
                val settings = state.value as SettingsState
                scope.item {
                    ScreenContentLambda(Modifier, onTitleClick, onSubtitleClick, settings, onShowMore, onEntryClick, onEntryAction)
                        .invoke(null, currentComposer, 0)
                }
            }
        }
    }
}

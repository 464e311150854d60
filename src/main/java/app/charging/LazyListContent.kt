package app.charging

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.branding.PaddedContentLambda
import app.ui.map.SyncState
import kotlinx.collections.immutable.ImmutableList
import work.result.ScreenState

/**
 * The content of the branding settings list (PaddedContentLambda kind 0): one item with the theme
 * mode and branding options (PaddedContentLambda kind 1) for [uiState], the selected contract's
 * card. [kind] 1 is the only content written.
 */
class LazyListContent(
    private val uiState: ScreenState<*>,
    private val themeState: SyncState,
    private val isRemote: Boolean,
    private val themes: ImmutableList<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(contentType = kind) {
            PaddedContentLambda(themeState, isRemote, themes, uiState)(null, currentComposer, 0)
        }
    }
}

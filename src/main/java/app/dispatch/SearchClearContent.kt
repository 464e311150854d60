package app.dispatch

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.ui2.getCloseIcon

/**
 * The search field's trailing slot (kind 5 of the merged content lambda class), a (composer,
 * changed) lambda: while [query] is not blank, the clear-search button, which empties the query
 * through [onQueryChange], clears the focus and calls [onClear]; then [content], when given.
 */
class SearchClearContent(
    val query: String,
    val onQueryChange: Function1<Any?, Unit>,
    val onClear: Function0<Unit>,
    val content: Function2<Any?, Any?, Unit>?,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composer: Any?, changed: Any?) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, (changed as Int) and 1)
    }

    @Composable
    private fun Content() {
        val focusManager = LocalFocusManager.current
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank query hides the button; the trailing content is still drawn.
            if (!query.isBlank()) {
                // LambdaDispatcher kind 6: empties the text, clears the focus, then calls back.
                val onClick = remember(onQueryChange, focusManager, onClear) { { onQueryChange(""); focusManager.clearFocus(); onClear() } }
                // The close icon, with the clear-search text as its description.
                IconButton(onClick = onClick) { Icon(getCloseIcon(), stringResource(2131953029)) }
            }
            content?.invoke(currentComposer, 0)
        }
    }
}

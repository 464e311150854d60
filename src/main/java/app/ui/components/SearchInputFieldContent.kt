/*
 * Draws a Material 3 search input field as a lambda called with a composer and change flags.
 * invoke either runs Field or skips the group. Field sizes and colours the border from the two
 * animated State values and reports focus changes as booleans to onFocusChange. The placeholder
 * and the trailing clear button appear only when placeholder and onClear are set.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.dispatch.SearchClearContent

/**
 * The text field of SearchField.InputField, run inside the provided text style: a search input
 * field with the animated border, the placeholder and, as the trailing icon, the clear-search
 * button with [content] after it (SearchClearContent).
 */
class SearchInputFieldContent(
    private val modifier: Modifier?,
    private val query: String,
    private val onQueryChange: (Any?) -> Unit,
    private val onSearch: (Any?) -> Unit,
    private val onFocusChange: ((Any?) -> Unit)?,
    private val enabled: Boolean,
    private val borderWidth: State<Dp>,
    private val borderColor: State<Color>,
    private val placeholder: String?,
    private val onClear: (() -> Unit)?,
    private val content: ((Any?, Any?) -> Unit)?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean the caller reports no changed arguments, so the composer may
        // skip the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            bridge(composer) { Field() }
        } else {
            // A skipped body must still close its group, or the slot table falls out of step.
            composer.skipToGroupEnd()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Field() {
        // The border uses the field's own input shape, so its outline follows the field's rounded
        // corners.
        val shape = SearchBarDefaults.inputFieldShape
        val clear = onClear
        val text = placeholder
        // The field never expands: expanded is fixed at false and expansion requests are ignored.
        SearchBarDefaults.InputField(
            query = query,
            onQueryChange = { onQueryChange(it) },
            onSearch = { onSearch(it) },
            expanded = false,
            onExpandedChange = {},
            modifier = (modifier ?: Modifier)
                .border(borderWidth.value, borderColor.value, shape)
                .onFocusChanged { onFocusChange?.invoke(it.isFocused) },
            enabled = enabled,
            placeholder = if (text != null) {
                { Text(text) }
            } else {
                null
            },
            trailingIcon = if (clear != null) {
                { SearchClearContent(query, onQueryChange, clear, content)(currentComposer, 0) }
            } else {
                // Without onClear the field gets no trailing icon, so content is not shown either.
                null
            },
        )
    }
}

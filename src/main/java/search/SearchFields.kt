/*
 * Adapts a compiled-form call (composer, changed masks and a default bitmask) to one
 * OutlinedTextField. The untyped callbacks are cast to String handlers, the default bits decide
 * which arguments fall back, and the optional slot lambdas are turned into composable slots. The
 * keyboard's search action reports the current query through the search callback, while typing
 * goes through the change callback.
 */
package search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui.components.isDefault

/** Search fields as compiled entries. */
object SearchFields {
    /**
     * A one-line search field holding [query]: typing reports the new text ([onQueryChange]), the
     * keyboard's search action the text to search ([onSearch]). Left out (bits of [default]): no
     * placeholder, the search icon leading, nothing trailing, [enabled] true, no shadow.
     */
    @JvmStatic
    fun searchField(
        query: String,
        onQueryChange: Function1<*, *>,
        onSearch: Function1<*, *>,
        modifier: Modifier?,
        placeholder: ((Composer, Int) -> Any?)?,
        leadingIcon: ((Composer, Int) -> Any?)?,
        trailingIcon: ((Composer, Int) -> Any?)?,
        enabled: Boolean,
        supportingText: ((Composer, Int) -> Any?)?,
        shadowElevation: Float,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = bridge(composer) {
        // The cast checks only that the value is a Function1; a handler expecting something other
        // than String fails only when the field calls it.
        @Suppress("UNCHECKED_CAST")
        val change = onQueryChange as (String) -> Unit
        @Suppress("UNCHECKED_CAST")
        val search = onSearch as (String) -> Unit
        // When isDefault(9) is true, the passed shadowElevation is ignored, so a call passing 4f
        // with that flag set draws no shadow.
        val shadow = if (default.isDefault(9)) 0f else shadowElevation
        // An omitted enabled flag counts as true, and a null leading icon becomes the search icon.
        // fillMaxWidth and the shadow are added after the caller's modifier, so they always apply.
        // singleLine turns Enter into the Search IME action, which hands the query of this
        // composition to the search callback.
        OutlinedTextField(
            value = query,
            onValueChange = change,
            modifier = (modifier ?: Modifier).fillMaxWidth().shadow(shadow.dp),
            enabled = default.isDefault(7) || enabled,
            singleLine = true,
            placeholder = placeholder?.asComposable(),
            leadingIcon = leadingIcon?.asComposable() ?: { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = trailingIcon?.asComposable(),
            supportingText = supportingText?.asComposable(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { search(query) }),
        )
    }
}

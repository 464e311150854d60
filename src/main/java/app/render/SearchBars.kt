@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalMaterial3Api::class)
package app.render

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme.AppColors
import app.ui.components.bridge

/** A search bar's colours for Java callers (packed colours). */
class SearchColors(
    @JvmField val containerColor: Long,
    @JvmField val dividerColor: Long,
    @JvmField val inputFieldColors: TextFieldColors,
) {
    val colors: SearchBarColors
        get() = SearchBarColors(Color(containerColor.toULong()), Color(dividerColor.toULong()), inputFieldColors)
}

/** Theme colours by material colour role, for Java callers. */
object ColorSchemes {
    /** The colour of the role with this ColorSchemeKeyTokens ordinal in the current colour scheme, packed. */
    @JvmStatic
    fun colorFor(key: Int, composer: Composer): Long {
        val block: @Composable () -> Long = {
            MaterialTheme.colorScheme.fromToken(ColorSchemeKeyTokens.entries[key]).value.toLong()
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Long)(composer, 0)
    }
}

/** Search field defaults for Java callers. */
object SearchFieldDefaults {
    /** The app's colour for a search bar's container. */
    @JvmStatic
    fun containerColor(colors: AppColors): Long = colors.surfaceContainerHigh.value.toLong()

    /** The app's colour for the divider under a search bar's field. */
    @JvmStatic
    fun dividerColor(colors: AppColors): Long = colors.outlineVariant.value.toLong()

    /**
     * material3's search field colours, in its order (text focused/unfocused/disabled, cursor,
     * selection, leading icon x3, trailing icon x3, placeholder x3); a set bit of [default] keeps
     * the material default of that argument.
     */
    @JvmStatic
    fun inputFieldColors(
        focusedText: Long, unfocusedText: Long, disabledText: Long, cursor: Long,
        selection: TextSelectionColors?,
        focusedLeadingIcon: Long, unfocusedLeadingIcon: Long, disabledLeadingIcon: Long,
        focusedTrailingIcon: Long, unfocusedTrailingIcon: Long, disabledTrailingIcon: Long,
        focusedPlaceholder: Long, unfocusedPlaceholder: Long, disabledPlaceholder: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ): TextFieldColors {
        val block: @Composable () -> TextFieldColors = {
            val base = SearchBarDefaults.inputFieldColors()
            fun pick(index: Int, value: Long, fallback: Color): Color =
                if (default and (1 shl index) != 0) fallback else Color(value.toULong())
            base.copy(
                focusedTextColor = pick(0, focusedText, base.focusedTextColor),
                unfocusedTextColor = pick(1, unfocusedText, base.unfocusedTextColor),
                disabledTextColor = pick(2, disabledText, base.disabledTextColor),
                cursorColor = pick(3, cursor, base.cursorColor),
                textSelectionColors = if (default and (1 shl 4) != 0 || selection == null) base.textSelectionColors else selection,
                focusedLeadingIconColor = pick(5, focusedLeadingIcon, base.focusedLeadingIconColor),
                unfocusedLeadingIconColor = pick(6, unfocusedLeadingIcon, base.unfocusedLeadingIconColor),
                disabledLeadingIconColor = pick(7, disabledLeadingIcon, base.disabledLeadingIconColor),
                focusedTrailingIconColor = pick(8, focusedTrailingIcon, base.focusedTrailingIconColor),
                unfocusedTrailingIconColor = pick(9, unfocusedTrailingIcon, base.unfocusedTrailingIconColor),
                disabledTrailingIconColor = pick(10, disabledTrailingIcon, base.disabledTrailingIconColor),
                focusedPlaceholderColor = pick(11, focusedPlaceholder, base.focusedPlaceholderColor),
                unfocusedPlaceholderColor = pick(12, unfocusedPlaceholder, base.unfocusedPlaceholderColor),
                disabledPlaceholderColor = pick(13, disabledPlaceholder, base.disabledPlaceholderColor),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> TextFieldColors)(composer, changed)
    }
}

/** Search bar entries for Java callers. */
object SearchBars {
    /**
     * A collapsed material3 SearchBar around [inputField] (it never expands, so it has no results
     * content; [onExpandedChange] hears the bar's requests to expand).
     */
    @JvmStatic
    fun SearchBar(
        inputField: (Composer, Int) -> Any?,
        onExpandedChange: (Boolean) -> Unit,
        modifier: Modifier?,
        shape: Shape,
        colors: SearchColors,
        tonalElevation: Float,
        shadowElevation: Float,
        windowInsets: WindowInsets,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) {
        SearchBar(
            inputField = { inputField(androidx.compose.runtime.currentComposer, 0) },
            expanded = false,
            onExpandedChange = onExpandedChange,
            modifier = modifier ?: Modifier,
            shape = shape,
            colors = colors.colors,
            tonalElevation = Dp(tonalElevation),
            shadowElevation = Dp(shadowElevation),
            windowInsets = windowInsets,
        ) {}
    }
}

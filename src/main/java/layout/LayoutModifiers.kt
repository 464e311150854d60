package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** Insets of a scrolling form column. */
object ColumnInsets {
    /** Keeps the content above the keyboard. */
    fun consume(modifier: Modifier): Modifier = modifier.imePadding()
}

/** The scaffold's padding as seen by its content. */
object PaddingModifier {
    /**
     * Marks the scaffold's [padding] as used, so insets inside (the keyboard) are not added again;
     * the list applies the padding itself as its content padding.
     */
    fun padding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.consumeWindowInsets(padding)
}

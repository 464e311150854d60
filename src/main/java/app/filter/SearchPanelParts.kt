package app.filter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui2.FilterRow
import app.ui2.QuickAction

/** The surface of the map's search panel (PanelContent), in compiled form. */
object SearchPanelSurface {

    /** [content] on a rounded surface raised by [elevation] dp (tonal colour and shadow). */
    fun themedSurface(
        content: (Composer, Int) -> Any?,
        modifier: Modifier,
        elevation: Float,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ) = bridge(composer) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(28.dp),
            color = ThemeUtils.colorLocal.current.surfaceContainerHigh,
            tonalElevation = elevation.dp,
            shadowElevation = elevation.dp,
        ) {
            content.asComposable()()
        }
    }
}

/** The quick filter row of the map's search panel (PanelContent), in compiled form. */
object PanelFilterRow {

    /** app.ui2's [FilterRow]; a null [contentPadding] takes the row's default padding. */
    fun filterRow(
        quickFilter: QuickFilterState,
        compact: Boolean,
        showHeader: Boolean,
        onAllFiltersClicked: () -> Unit,
        onQuickFilterClicked: (QuickAction) -> Unit,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        verticalPadding: Float,
        horizontalPadding: Float,
        composer: Composer,
        changed: Int,
    ) = FilterRow(
        quickFilter, compact, showHeader, onAllFiltersClicked, onQuickFilterClicked, modifier,
        contentPadding ?: PaddingValues(horizontal = 16.dp), verticalPadding, horizontalPadding, composer, changed,
    )
}

package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Content of the settings grid's row item (index 0 of the merged SettingsListItem singletons, the
 * one the settings file uses): an empty full-width row, its ends spaced apart.
 */
internal fun SettingsGridRow(index: Int): Any {
    require(index == 0) { "Unknown settings row $index" }
    val content: @Composable LazyGridItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {}
    }
    return content
}

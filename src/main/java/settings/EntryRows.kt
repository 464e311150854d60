package settings

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components.bridge
import model.ListEntry

/** The entry rows of a settings list. */
object EntryRows {
    /** [entry] as a list row: a click opens it ([onClick]), the trailing button removes it ([onAction]). */
    @Composable
    fun EntryRow(entry: ListEntry, onClick: () -> Unit, onAction: () -> Unit, modifier: Modifier) {
        ListItem(
            headlineContent = { Text(entry.title) },
            modifier = modifier.clickable(onClick = onClick),
            supportingContent = entry.subtitle?.let { { Text(it) } },
            trailingContent = {
                IconButton(onClick = onAction) { Icon(Icons.Filled.Delete, contentDescription = null) }
            },
        )
    }

    /** Compiled-form entry (arguments, composer, changed) of [EntryRow]. */
    @JvmStatic
    fun row(entry: ListEntry, onClick: () -> Unit, onAction: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        bridge(composer) { EntryRow(entry, onClick, onAction, modifier) }
}

package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A list row whose main part is a text column ([content]) with [trailing] at the end; dimmed
 * content is the caller's business, [enabled] only gates clicks of the row.
 */
@Composable
fun ListItemContent(
    trailing: @Composable () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    ListRow(
        modifier = modifier,
        trailingContent = trailing,
        enabled = enabled,
        onClick = onClick,
    ) {
        Column { content() }
    }
}

package app.address

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.ui.components.groupShape

/*
 * Pieces of the address list rows (AddressListItems).
 */

/**
 * One row of a grouped list: [isFirst] and [isLast] round the group's outer corners; a click runs
 * [onClick], a long click [onLongClick]; [showDivider] draws a divider under every row but the last.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppListItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    onLongClick: (() -> Any?)? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = groupShape(isFirst, isLast),
        color = ThemeUtils.colorLocal.current.surfaceContainerLow,
    ) {
        Column {
            Box(
                Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        enabled = enabled,
                        onClick = onClick,
                        onLongClick = onLongClick?.let { action -> { action() } },
                    )
                    .padding(16.dp),
            ) {
                content()
            }
            if (showDivider && !isLast) {
                HorizontalDivider()
            }
        }
    }
}

/** The lines of a list row, one under the other. */
@Composable
fun ListItemContent(content: @Composable ColumnScope.() -> Unit) {
    Column(content = content)
}

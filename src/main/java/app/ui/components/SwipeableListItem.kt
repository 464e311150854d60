package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils

/**
 * A row of a grouped list that can be swiped away: [isAlternate] / [isFlipped] mark the first /
 * last row of the group (their outer corners are round), [isError] draws it in the error colour.
 * While [isSwipeable] and [isItemRemovable], swiping it to the start calls [onDelete]; a click
 * calls [onClick]. [painter] is drawn before [content] (a compiled composable lambda).
 */
@Composable
fun SwipeableListItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    isAlternate: Boolean,
    isFlipped: Boolean,
    isError: Boolean,
    isSwipeable: Boolean,
    isItemRemovable: Boolean,
    painter: Painter?,
    onDelete: () -> Unit,
    content: (Composer, Int) -> Any?,
) {
    val colors = ThemeUtils.colorLocal.current
    val shape = RoundedCornerShape(
        topStart = if (isAlternate) 12.dp else 0.dp,
        topEnd = if (isAlternate) 12.dp else 0.dp,
        bottomStart = if (isFlipped) 12.dp else 0.dp,
        bottomEnd = if (isFlipped) 12.dp else 0.dp,
    )
    val removable = isSwipeable && isItemRemovable
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            val remove = removable && value == SwipeToDismissBoxValue.EndToStart
            if (remove) onDelete()
            remove
        },
    )
    SwipeToDismissBox(
        state = dismissState,
        modifier = modifier.fillMaxWidth(),
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = removable,
        backgroundContent = ContentRenderer(Modifier, 0).asComposableOf<@Composable RowScope.() -> Unit>(),
    ) {
        Surface(
            onClick = onClick,
            shape = shape,
            color = if (isError) colors.error.colorContainer else colors.surfaceContainerLow,
        ) {
            Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                if (painter != null) Icon(painter, null)
                content.asComposable()()
            }
        }
    }
}

package addressform.unauth

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.address.ListItemLambda
import app.favorites.ui.ItemClickAction
import app.ui.components.SwipeableListItem
import java.util.UUID

/**
 * Renders the row at index in items; index must lie within items.
 */
private class InvoiceAddressItemsContent (
  private val onDelete: ((UUID) -> Unit)?,
  private val items: List<UUID>,
  private val spacing: Dp,
  
  private val onSelect: (UUID) -> Unit,
  private val isSelectable: Boolean
) {
  
  @Composable
  operator fun invoke (
    itemScope: LazyItemScope,
    index: Int
  ) {
    with (itemScope) {
      items[index]
      SwipeableListItem(
        modifier = Modifier.padding(horizontal = spacing).animateItem(),
        onClick = ItemClickAction(index, 2, items, onSelect),
        isAlternate = index == 0,
        isFlipped = index == items.lastIndex,
        isError = false, isSwipeable = true, isItemRemovable = onDelete != null,
        painter = null,
        onDelete = remember(onDelete, items, index) {
          ItemClickAction(onDelete, items, index)
        },
        content = ListItemLambda(
          itemScope, index, items,
          isSelectable = isSelectable, kind = 1
        )
      )
    }
  }
}

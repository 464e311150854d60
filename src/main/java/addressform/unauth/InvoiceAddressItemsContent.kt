package addressform.unauth

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.address.ListItemLambda
import app.favorites.ui.ItemClickAction
import app.ui.components.SwipeableListItem
import java.util.UUID
import address.AddressUi

/**
 * Renders the row at index in items; index must lie within items.
 */
class InvoiceAddressItemsContent (
  private val onDelete: ((Any) -> Unit)?,
  private val items: List<AddressUi>,
  private val spacing: Dp,
  
  private val onSelect: (UUID) -> Unit,
  private val isSelectable: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {

  @Composable
  override fun invoke (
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
          isSelectable, 1
        )
      )
    }
  }
}

/*
 * Renders one row of a lazy address list: for an index into items it draws a swipeable row padded
 * by spacing and animated when items move, flags the first and last rows, and wires selection,
 * deletion and content through helpers built from the same list and index. The row is removable
 * only when onDelete is non-null.
 */
package addressform.unauth

import app.ui.components.bridge
import androidx.compose.runtime.Composer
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

class InvoiceAddressItemsContent (
  private val onDelete: ((Any) -> Unit)?,
  private val items: List<AddressUi>,
  private val spacing: Dp,
  
  private val onSelect: (UUID) -> Unit,
  private val isSelectable: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {
  /** The erased entry that the compose compiler leaves out; a ComposableLambda calls this one. */
  fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
    // Casts the untyped arguments and forwards them to the typed invoke through bridge; arguments
    // of the wrong type throw ClassCastException.
    bridge(composer as Composer) { this@InvoiceAddressItemsContent.invoke(itemScope as LazyItemScope, index as Int) }
    return Unit
  }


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
          // Remembered with onDelete, items and index as keys, so the delete action is rebuilt
          // only when one of them changes.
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

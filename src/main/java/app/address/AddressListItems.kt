/*
 * Renders one row of a lazy address list by its index: it wraps AddressListItemContent in an
 * AppListItem with horizontal padding and item animation, and passes the item at that index to the
 * click callback. The untyped invoke lets a ComposableLambda reach the typed one through bridge.
 */
package app.address

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.ui.components.bridge

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import address.AddressUi as AddressItem

class AddressListItems(
    val items: List<AddressItem>,
    val itemSpacing: Float,
    val onItemClick: (AddressItem) -> Unit,
    val showDivider: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {

    /** The erased entry that the compose compiler leaves out; a ComposableLambda calls this one. */
    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The casts throw unless a LazyItemScope, an Int index and a Composer are passed.
        bridge(composer as Composer) { this@AddressListItems.invoke(scope as LazyItemScope, index as Int) }
        return Unit
    }

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // isFirst and isLast tell AppListItem the row's position; a list of one item is both.
        val isFirst = index == 0
        items[index]
        val isLast = index == items.lastIndex
        AppListItem(
            with(scope) { Modifier.padding(horizontal = itemSpacing.dp).animateItem() },
            { onItemClick(items[index]) },
            isFirst,
            isLast,
            enabled = true,
            showDivider = false,
            onLongClick = remember(null, items, index) { { items[index] } },
        ) {
            // showDivider is passed as AddressListItemContent's item flag, so it decides the
            // accent tint of a default address; highlighted is always 0.
            ListItemContent(AddressListItemContent(items[index], showDivider, 0))
        }
    }
}

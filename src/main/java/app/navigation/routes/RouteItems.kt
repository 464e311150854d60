package app.navigation.routes

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.plugTypeIcon
import app.dispatch.plugTypeLabel
import app.ui.components.bridge
import kotlinx.collections.immutable.ImmutableList

/** A plain list of entries (PlugTypeContent's default kind). */
object RouteItems {

    /** Each of [items] as a list item with its label and icon, divided by lines. */
    @Composable
    fun ItemList(items: List<*>, modifier: Modifier = Modifier) {
        Column(modifier) {
            items.forEachIndexed { index, item ->
                if (index > 0) HorizontalDivider()
                ListItem(
                    headlineContent = { Text(plugTypeLabel(item)) },
                    leadingContent = plugTypeIcon(item)?.let { icon -> { Icon(icon, contentDescription = null) } },
                )
            }
        }
    }

    /** [ItemList] as the compiled code calls it. */
    fun itemList(items: ImmutableList<*>, composer: Composer, changed: Int) = bridge(composer) { ItemList(items) }
}

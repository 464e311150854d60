/*
 * Shows one of three list items over the items given at construction, chosen by kind. Kind 0 draws
 * StationComponents.sectionList with top and bottom padding. Kind 1 draws
 * StationComponents.sectionCards with 16 dp horizontal and top padding. Any other value passes the
 * items to RouteItems.itemList. Each branch copies the items into an immutable list on every run,
 * and calls skipToGroupEnd when the composer lets it skip.
 */
package app.dispatch

import app.navigation.routes.RouteItems
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.toImmutableList

class PlugTypeContent(
    val kind: Int,
    val items: List<*>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Kind 2 and above, as well as negative values, all reach routesItem.
        when (kind) {
            0 -> listItem(p2 as Composer, p3 as Int)
            1 -> cardsItem(p2 as Composer, p3 as Int)
            else -> routesItem(p2 as Composer, p3 as Int)
        }
        return Unit
    }

    private fun listItem(composer: Composer, changed: Int) {
        // The Composer and flags come from the second and third invoke arguments, and the first
        // argument is ignored.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            StationComponents.sectionList(
                this.items.toImmutableList(),
                Modifier.padding(top = 16.dp, bottom = 8.dp),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun cardsItem(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val list = this.items.toImmutableList()
            val spacing = 16f
            StationComponents.sectionCards(
                list,
                Modifier.padding(horizontal = spacing.dp).padding(top = spacing.dp),
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun routesItem(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            RouteItems.itemList(this.items.toImmutableList(), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

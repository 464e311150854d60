/*
 * Composes one entry of a lazy card list by index. Each entry is an ExpandableCard whose click
 * reports the card to onSelected and whose body is an ItemSelectionContent for the same index. The
 * position flags come from the index: first at 0, last at list.lastIndex. The active highlight
 * comes from the card's status rather than from activeCardId, which is only passed down to the
 * body.
 */
package app.cards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.charging4.CardStatus
import app.charging4.ChargingCard
import app.charging4.Provider
import app.ui.components.ComposeComponents2.MaxWidthContainer as ExpandableCard
import java.util.ArrayList
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambda

internal class ItemsListContent(
        private val list: ArrayList<ChargingCard>,
        private val spacing: Float,
        private val onSelected: (Any?) -> Unit,
        private val provider: Provider?,
        private val activeCardId: String,
        private val selectedCardId: String?
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // dirty flags for the scope and index parameters
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        // The index bits are filled in from composer.changed(index) only when changed does not
        // already carry them.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val isFirst = index == 0
            // index must lie within list, or ArrayList.get throws IndexOutOfBoundsException.
            val item = list[index]
            val isActive = item.status == CardStatus.ACTIVE
            val isLast = index == list.lastIndex
            val itemModifier = with(scope) { Modifier.padding(horizontal = spacing.dp).fillParentMaxWidth() }
            // The click handler reads list[index] when it runs, so it reports whatever element
            // holds that position at click time.
            val onClick = { onSelected(list[index]) }

            // The remembered collapse lambda is rebuilt when the list instance changes or the
            // index flags mark a change. Otherwise the one from the previous composition is
            // reused.
            val invalid = composer.changed(null) or composer.changedInstance(list) or ((dirty and 0x70) == 32)
            var collapseAction = composer.rememberedValue()
            if (invalid || collapseAction === Composer.Empty) {
                collapseAction = { list[index] }
                composer.updateRememberedValue(collapseAction)
            }
            val onCollapse = collapseAction as () -> Unit

            // The body is wrapped in a composable lambda held by this composer under a fixed key,
            // so later compositions update that lambda with the new ItemSelectionContent.
            val detailContent = composableLambda(composer,
                -1297188457,
                true,
                ItemSelectionContent(scope, index, list, provider, activeCardId, selectedCardId),
            )
            // Across calls, only the modifier, click handler, position flags, active flag,
            // collapse action and body change; the other arguments are constants here.
            ExpandableCard(itemModifier, onClick, isFirst, isLast, false, isActive, false, null, onCollapse, detailContent, composer, 805306368, 144)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.checkout.FlowItem
import app.checkout.SelectionGroupType

/*
 * Pieces of the compiled selection group (FlowRowItemContent): each option is a chip in a flow
 * row cell, cells share the row width.
 */

/** A cell of the selection group's flow row: an equal share of the row. */
fun FlowRowScope.itemModifier(modifier: Modifier): Modifier = with(this) { modifier.weight(1f) }

/**
 * The click of an option chip: reports [item]'s value to [onItemClick]. A single-choice group
 * reports only a change of choice, a multiple-choice group every toggle. [items] are the group's
 * options; [kind] is 0.
 */
class FlowItemClickLambda(
    private val onItemClick: Function1<Any?, Unit>,
    @Suppress("unused") private val items: Iterable<*>,
    private val type: SelectionGroupType,
    private val item: FlowItem<*>,
    @Suppress("unused") private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(checked: Any?) {
        if (type == SelectionGroupType.MULTIPLE || !item.isSelected) onItemClick(item.value)
    }
}

/** The label of an option chip: the group's [itemContent] for [item]'s value. */
class FlowItemContentLambda(
    private val itemContent: ComposableLambda,
    private val item: FlowItem<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            itemContent.invoke(item.value, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Composes the content of a flow row from untyped scope, composer and changed-flag arguments. For
 * each entry in items it emits a layout node by hand the way Box does, and puts a toggle chip
 * inside it that shows the item's selection and renders itemContent. The chip's click handler is
 * cached in the composer and rebuilt only when the callback, the list, the arrangement or the item
 * changes. After the items, itemCount empty boxes are appended using the row's item modifier. When
 * shouldExecute says no work is needed, the whole group is skipped.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import controls.ControlsKt
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.compose.foundation.layout.FlowRowScope
import helpers.ComposeNodeHelpers
import app.checkout.FlowItem
import app.checkout.SelectionGroupType as ComposeHelpers
import androidx.compose.runtime.internal.ComposableLambda
import lists.ItemList
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

class FlowRowItemContent(
    val items: ItemList,
    val itemCount: Int,
    val onItemClick: Function1<Any?, Unit>,
    val arrangement: ComposeHelpers,
    val itemContent: ComposableLambda
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val flowRowScope = p1 as FlowRowScope
        val composer = p2 as Composer
        val changed = p3 as Int

        var localChanged = changed
        // When the caller passed no bits under mask 6 for the scope, its state is worked out here:
        // 4 if the composer sees a changed scope, 2 if not.
        if ((changed and 6) == 0) {
            localChanged = localChanged or if (composer.changed(flowRowScope)) 4 else 2
        }
        // The first argument is true unless the flags masked with 19 equal exactly 18; the low bit
        // is passed alongside, and together they decide whether the body runs.
        if (composer.shouldExecute((localChanged and 19) != 18, localChanged and 1)) {
            // The replace group wraps the loop so the number of nodes it emits can differ between
            // compositions.
            composer.startReplaceGroup(-1704691123)
            val iterable: Iterable<*> = items
            for (entry in iterable) {
                // Every entry must be a FlowItem; any other element type makes this cast throw.
                val item = entry as FlowItem<*>
                // one box node per item, emitted the way Box does it
                val modifier = flowRowScope.itemModifier(Modifier)
                // Children are aligned top-start, and false means the minimum constraints are not
                // passed on to them.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Reusable node: on first insertion a new ComposeUiNode is created, and on
                // recomposition the existing one is reused and its properties are updated below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged node is not rewritten.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeNodeHelpers.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                val selected = item.isSelected
                // Non-short-circuit "or" makes every changed call run each time, so the composer
                // reads the same slots on every pass whatever the earlier results were.
                val invalid = composer.changed(onItemClick) or composer.changedInstance(iterable) or
                    composer.changed(arrangement.ordinal) or composer.changedInstance(item)
                var onClick = composer.rememberedValue()
                // On first composition the slot holds Composer.Empty, so the handler is built even
                // if nothing reports a change.
                if (invalid || onClick == Composer.Empty) {
                    val clickLambda = FlowItemClickLambda(onItemClick, iterable, arrangement, item, 0)
                    composer.updateRememberedValue(clickLambda)
                    onClick = clickLambda
                }
                ControlsKt.ToggleChip(
                    selected,
                    onClick as Function1<Any?, Unit>,
                    Modifier.fillMaxWidth(),
                    null,
                    false,
                    composableLambda(composer,
                        1327597545, true,
                        FlowItemContentLambda(itemContent, item),
                    ),
                    composer,
                    196992
                )
                // Closes the node opened by startReusableNode; each loop pass must leave exactly
                // one start and end pair.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // For example, with itemCount 2, two empty boxes follow the chips, sized like any
            // other row item.
            repeat(itemCount) {
                val box: @Composable () -> Unit = {
                    Box(
                    flowRowScope.itemModifier(Modifier),
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (box as (Composer, Int) -> Unit)(composer, 0)
            }
        } else {
            // Skipping keeps the node and slot state from the previous composition unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * Draws the content of an ItemList as Compose UI, with kind choosing the layout: a padded item
 * list, flow rows of label chips for payment filters or payment methods, or one row with an icon
 * and a label per plug type. Instances serve as three-argument composable bodies: the first
 * argument is ignored, the second is the Composer and the third the changed mask. Kinds 1, 3 and 5
 * build a flow row whose children come from a new instance over the same content with kind 2, 4 or
 * 6, so the outer and inner pieces always share one list.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import androidx.compose.runtime.Composer as q_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.chargepoint.ChargePointFilterMapper
import app.model.PaymentFilter
import app.charging4.PaymentMethod
import app.charging4.PlugType
import lists.ItemList
import app.dispatch.ItemListSections
import app.ui.components.MaterialComponentsKt
import app.ui.components.ComposeComponents as TextComponents
import app.ui.mapping.PaymentIcon
import app.ui2.PlugIcons
import app.theme.AppTypography
import app.theme.LocalAppTypography
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize

/**
 * The same content object is read differently per kind: as a plain ItemList for kind 0, and
 * otherwise as payment filters, payment methods or plug types, so the kind must match what the
 * list holds.
 */
class ContentLambda2(
    val content: ItemList,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Every branch either emits its content or skips the group, and the function always returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                // The body runs only when shouldExecute approves, based on the changed mask and
                // its lowest bit; otherwise skipToGroupEnd keeps what this group drew last time.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val padding = 16.dp
                    // The same 16.dp goes on both sides and on top, with no bottom padding.
                    val modifier = Modifier.padding(horizontal = padding).padding(top = padding)
                    ItemListSections.showItemList(this.content, modifier, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = 8.dp
                    // Chips are spaced 8.dp apart in both directions; the children are drawn by a
                    // kind 2 instance over this same content.
                    FlowRows.flowRow(
                        null,
                        Arrangement.spacedBy(spacing),
                        Arrangement.spacedBy(spacing),
                        null,
                        0,
                        0,
                        composableLambda(composer, 1026864912, true, ContentLambda2(this.content, 2)),
                        composer,
                        1573296,
                        57,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val labels = ArrayList<Int>()
                    // Each filter's ordinal picks one of two label ids; a filter with any other
                    // ordinal throws NoWhenBranchMatchedException before any chip is drawn.
                    for (filter in this.content as Iterable<PaymentFilter>) {
                        val labelRes = when (filter.ordinal) {
                            0 -> 2131951787
                            1 -> 2131951788
                            else -> throw NoWhenBranchMatchedException()
                        }
                        labels.add(labelRes)
                    }

                    // Every label is collected first, so the chips are drawn only after all
                    // filters are known to map.
                    val size = labels.size
                    var index = 0
                    while (index < size) {
                        // Each chip shows the text that resolveString returns for the label id.
                        MaterialComponentsKt.LabelChip(
                            ChargePointFilterMapper.resolveString(labels[index], composer),
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            0,
                            30,
                        )
                        index++
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Unlike kinds 1 and 5, only the first spacing argument is set to 8.dp; the
                    // children come from a kind 4 instance.
                    FlowRows.flowRow(
                        null,
                        Arrangement.spacedBy(8.dp),
                        null,
                        null,
                        0,
                        0,
                        composableLambda(composer, -2142426478, true, ContentLambda2(this.content, 4)),
                        composer,
                        1572912,
                        61,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Every payment method's label id is looked up before any chip is emitted, one
                    // chip per method in list order.
                    val labels = (this.content as Iterable<PaymentMethod>).map { PaymentIcon.labelRes(it) }

                    val size = labels.size
                    var index = 0
                    while (index < size) {
                        MaterialComponentsKt.LabelChip(
                            ChargePointFilterMapper.resolveString(labels[index], composer),
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            0,
                            30,
                        )
                        index++
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = 8.dp
                    // Same layout as kind 1, but the children come from a kind 6 instance that
                    // draws payment method chips.
                    FlowRows.flowRow(
                        null,
                        Arrangement.spacedBy(spacing),
                        Arrangement.spacedBy(spacing),
                        null,
                        0,
                        0,
                        composableLambda(composer, 807169643, true, ContentLambda2(this.content, 6)),
                        composer,
                        1573296,
                        57,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each element is cast to PaymentMethod as it is reached, so a wrong element
                    // fails partway, after the chips before it are drawn.
                    for (method in this.content) {
                        MaterialComponentsKt.LabelChip(
                            ChargePointFilterMapper.resolveString(PaymentIcon.labelRes(method as PaymentMethod), composer),
                            null,
                            0L,
                            0L,
                            null,
                            composer,
                            0,
                            30,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as q_2
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each plug type is laid out as a row holding its icon and its label.
                    for (plugType in this.content as Iterable<PlugType>) {
                        // Children of each row sit 2.dp apart and are centered vertically.
                        val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.spacedBy(2.dp), Alignment.CenterVertically) }
                        @Suppress("UNCHECKED_CAST")
                        val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
                        // The key hash, composition locals and materialized modifier are read
                        // before the node starts and applied to it below.
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val modifier = composer.materialize(Modifier)
                        val factory = ComposeUiNode.Constructor
                        // A node is created only while the composer is inserting; on recomposition
                        // the existing node is reused. This start must be matched by endNode
                        // below, or the composition's groups become unbalanced.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written to the node only for a new node or when it
                        // differs from the remembered value, which avoids repeating the write on
                        // every recomposition.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                        // The icon comes first and the label second, so the icon appears on the
                        // left of each row.
                        MaterialComponentsKt.AppIcon(PlugIcons.icon(plugType), null, null, 0L, composer, 48, 12)
                        TextComponents.StyledText(
                            ChargePointFilterMapper.resolveString(PlugIcons.labelRes(plugType), composer),
                            null,
                            0L,
                            0,
                            0,
                            0,
                            null,
                            (composer.consume(LocalAppTypography) as AppTypography).label,
                            null,
                            composer,
                            0,
                            382,
                        )
                        // Closes the node opened for this plug type before the loop moves on to
                        // the next one.
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        // Every kind ends here, including those that skipped their group.
        return Unit
    }
}

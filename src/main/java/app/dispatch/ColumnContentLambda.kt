package app.dispatch

import app.render.LabeledIcon
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.BadgeOrCardContent
import app.ui.components.CheckboxRow
import app.ui.components.ComposeComponents
import app.ui.components.ImageIcon
import graphics.ImageVector
import runtime.Composer
import runtime.ComposeHelpers
import updater.NodeUpdater
import layout.Arrangement
import layout.BoxLayoutHelper
import lambdas.ComposableLambdas
import node.ComposeNodeSetters
import ui.Alignment
import ui.Modifier
import ui.ModifierUtils

// Icon-and-label row content; [kind] selects the layout variant.
class ColumnContentLambda(
    val kind: Int,
    val painter: ImageVector?,
    val label: String
) : Function2<Composer, Int, Unit> {
    /**
     * Kinds 0 and 3 and the fallback emit a row node by hand, following the same fixed step order.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                // Kind 0 spaces its children 2f apart; kind 3 uses 16f and the fallback uses
                // Arrangement.start.
                val measurePolicy = BoxLayoutHelper.measurePolicy(Arrangement.spacedBy(2f), Alignment.centerVertically, p1, 54)
                val compoundKeyHash = p1.compoundKeyHash
                val slots = p1.currentScope()
                val materialized = ModifierUtils.materialize(p1, Modifier)
                // beginNode is paired with the endGroup(true) after the children. Measure policy,
                // scope, key hash and modifier are set after the node is created or reused and
                // before the icon and label are composed.
                p1.beginNode()
                if (p1.inserting) p1.createNode(ComposeNodeSetters.nodeFactory) else p1.useNode()
                ComposeHelpers.updateNode(p1, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(p1, slots, ComposeNodeSetters.setScope)
                // The compound key hash is written only on insertion or when the remembered value
                // differs from the current hash, so an unchanged hash is not rewritten on each
                // pass.
                if (p1.inserting || p1.rememberedValue() != compoundKeyHash) {
                    NodeUpdater.reconcile(compoundKeyHash, p1, compoundKeyHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposeHelpers.updateNode(p1, materialized, ComposeNodeSetters.setModifier)
                ImageIcon(painter, null, androidx.compose.foundation.layout.d_2.l(Modifier, 16f), 0L, p1, 432, 8)
                ComposeComponents.StyledText(
                    text = label, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
                p1.endGroup(true)
            } else p1.skipToGroupEnd()

            1 -> if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                // Kind 1 delegates the whole layout to LabeledIcon.
                LabeledIcon(painter, label, null, 0L, p1, 0, 12)
            } else p1.skipToGroupEnd()

            2 -> if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                // The checkbox is always unchecked. The icon and label are drawn by a
                // BadgeOrCardContent of kind 0, given as the onCheckedChange lambda.
                CheckboxRow(
                    checked = false,
                    modifier = null,
                    checkboxColor = 0L,
                    textStyle = null,
                    onCheckedChange = ComposableLambdas.composableLambda(409779145, BadgeOrCardContent(0, painter, label), p1),
                    composer = p1, changed = 24576, changed1 = 14
                )
            } else p1.skipToGroupEnd()

            3 -> if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                val measurePolicy = BoxLayoutHelper.measurePolicy(Arrangement.spacedBy(16f), Alignment.centerVertically, p1, 54)
                val compoundKeyHash = p1.compoundKeyHash
                val slots = p1.currentScope()
                val materialized = ModifierUtils.materialize(p1, Modifier)
                p1.beginNode()
                if (p1.inserting) p1.createNode(ComposeNodeSetters.nodeFactory) else p1.useNode()
                ComposeHelpers.updateNode(p1, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(p1, slots, ComposeNodeSetters.setScope)
                if (p1.inserting || p1.rememberedValue() != compoundKeyHash) {
                    NodeUpdater.reconcile(compoundKeyHash, p1, compoundKeyHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposeHelpers.updateNode(p1, materialized, ComposeNodeSetters.setModifier)
                // A null painter opens an empty group under its own key, so the icon is omitted
                // while the label still renders. A non-null painter opens a group with the next
                // key and draws the icon.
                if (painter == null) {
                    p1.startReplaceableGroup(1841813931)
                    p1.endGroup(false)
                } else {
                    p1.startReplaceableGroup(1841813932)
                    ImageIcon(painter, null, null, 0L, p1, 48, 12)
                    p1.endGroup(false)
                }
                ComposeComponents.StyledText(
                    text = label, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
                p1.endGroup(true)
            } else p1.skipToGroupEnd()

            else -> if (p1.shouldExecute(p2 and 1, p2 and 3 != 2)) {
                // The fallback applies this modifier to the row itself and gives the label a
                // separate modifier and the display style.
                val padding = androidx.compose.foundation.layout.a_2.l(Modifier, 16f)
                val measurePolicy = BoxLayoutHelper.measurePolicy(Arrangement.start, Alignment.centerVertically, p1, 48)
                val compoundKeyHash = p1.compoundKeyHash
                val slots = p1.currentScope()
                val materialized = ModifierUtils.materialize(p1, padding)
                p1.beginNode()
                if (p1.inserting) p1.createNode(ComposeNodeSetters.nodeFactory) else p1.useNode()
                ComposeHelpers.updateNode(p1, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(p1, slots, ComposeNodeSetters.setScope)
                if (p1.inserting || p1.rememberedValue() != compoundKeyHash) {
                    NodeUpdater.reconcile(compoundKeyHash, p1, compoundKeyHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposeHelpers.updateNode(p1, materialized, ComposeNodeSetters.setModifier)
                ImageIcon(painter, null, null, 0L, p1, 48, 12)
                val style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle
                ComposeComponents.StyledText(
                    text = label,
                    modifier = androidx.compose.foundation.layout.a_2.p(Modifier, 16f, 0.0f, 0.0f, 0.0f, 14),
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = style, parentStyle = null,
                    composer = p1, changed = 48, changed1 = 380
                )
                p1.endGroup(true)
            } else p1.skipToGroupEnd()
        }
    }
}

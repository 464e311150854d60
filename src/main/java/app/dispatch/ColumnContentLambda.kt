/*
 * Draws one of several icon-and-label rows, chosen by kind, as a Function2 that Compose calls with
 * a Composer and a changed-flags int. Kind 0, kind 3 and every other value outside 0–3 build a row
 * layout node directly. They compute a row measure policy, open a node and set its measure policy,
 * locals, key hash and modifier. They then emit an icon and a StyledText as children and close the
 * node. Kind 1 delegates to LabeledIcon, and kind 2 builds an unchecked CheckboxRow whose
 * onCheckedChange wraps BadgeOrCardContent. The file-level suppression lets the code reach
 * internal Compose runtime members such as Updater and ComposeUiNode setters.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import app.render.LabeledIcon
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.BadgeOrCardContent
import app.ui.components.CheckboxRow
import app.ui.components.ComposeComponents
import app.dispatch.optionalImageIcon as ImageIcon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy

// Icon-and-label row content; [kind] selects the layout variant.
class ColumnContentLambda(
    val kind: Int,
    val painter: ImageVector?,
    val label: String
) : Function2<Composer, Int, Unit> {
    /**
     * p1 receives all emitted UI and p2 carries the changed flags, of which only the low two bits
     * are read. Every branch gives shouldExecute whether (p2 and 3) != 2, plus bit 0 of p2. For
     * example, p2 = 2 gives 2 and 3 = 2, so false is passed and the composer may skip. p2 = 3
     * gives 3, so true is passed and the body runs. On a skip, skipToGroupEnd keeps the output
     * from the previous composition.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // Children are spaced 2.dp apart and centred vertically. The lambda is cast to
                // (Composer, Int) -> MeasurePolicy so it can be called directly with p1, because a
                // @Composable lambda takes the composer and a changed int at runtime.
                val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.spacedBy(2.dp), Alignment.CenterVertically) }
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(p1, 54)
                val compoundKeyHash = p1.compoundKeyHash
                val slots = p1.currentScope()
                val materialized = p1.materialize(Modifier)
                // Between beginNode and endNode the composer builds exactly one layout node. On
                // first composition (inserting) it creates a ComposeUiNode, and on later passes it
                // reuses the existing node. The Updater calls below then write properties into
                // whichever node is current.
                p1.beginNode()
                if (p1.inserting) p1.createNode(ComposeUiNode.Constructor) else p1.useNode()
                Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(slots, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is applied only on first insertion or when it differs from the
                // remembered value, so an unchanged hash costs no apply call on recomposition.
                if (p1.inserting || p1.rememberedValue() != compoundKeyHash) {
                    p1.updateRememberedValue(compoundKeyHash)
                    p1.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)
                // The 16.dp icon with no content description is the row's first child, and the
                // label text follows as the second.
                ImageIcon(painter, null, Modifier.size(16.dp), 0L, p1, 432, 8)
                ComposeComponents.StyledText(
                    text = label, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
                // Closing the node makes the icon and text emitted since beginNode its children,
                // in emission order.
                p1.endNode()
            } else p1.skipToGroupEnd()

            1 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // The whole row is handed to LabeledIcon with the same painter and label.
                LabeledIcon(painter, label, null, 0L, p1, 0, 12)
            } else p1.skipToGroupEnd()

            2 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // The box is always unchecked. composableLambda remembers the wrapper under the
                // fixed key 409779145 and refreshes its BadgeOrCardContent(0, painter, label)
                // block on each pass, so the current painter and label reach it.
                CheckboxRow(
                    checked = false,
                    modifier = null,
                    checkboxColor = 0L,
                    textStyle = null,
                    onCheckedChange = composableLambda(p1, 409779145, true, BadgeOrCardContent(0, painter, label)),
                    composer = p1, changed = 24576, changed1 = 14
                )
            } else p1.skipToGroupEnd()

            3 -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // This branch builds the same node as kind 0, but with 16.dp spacing and an icon
                // only when painter is set.
                val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically) }
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(p1, 54)
                val compoundKeyHash = p1.compoundKeyHash
                val slots = p1.currentScope()
                val materialized = p1.materialize(Modifier)
                p1.beginNode()
                if (p1.inserting) p1.createNode(ComposeUiNode.Constructor) else p1.useNode()
                Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(slots, ComposeUiNode.SetResolvedCompositionLocals)
                if (p1.inserting || p1.rememberedValue() != compoundKeyHash) {
                    p1.updateRememberedValue(compoundKeyHash)
                    p1.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)
                // The two branches use different group keys. When painter switches between null
                // and non-null, the composer therefore replaces the group rather than matching old
                // slots to new content. The null branch emits an empty group.
                if (painter == null) {
                    p1.startReplaceableGroup(1841813931)
                    p1.endReplaceGroup()
                } else {
                    p1.startReplaceableGroup(1841813932)
                    ImageIcon(painter, null, null, 0L, p1, 48, 12)
                    p1.endReplaceGroup()
                }
                ComposeComponents.StyledText(
                    text = label, modifier = null,
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = null, parentStyle = null,
                    composer = p1, changed = 0, changed1 = 510
                )
                p1.endNode()
            } else p1.skipToGroupEnd()

            else -> if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                // This branch serves every kind other than 0–3, negatives included. The 16.dp
                // padding surrounds the whole row because it is the modifier materialized into the
                // node.
                val padding = Modifier.padding(16.dp)
                val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically) }
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(p1, 48)
                val compoundKeyHash = p1.compoundKeyHash
                val slots = p1.currentScope()
                val materialized = p1.materialize(padding)
                p1.beginNode()
                if (p1.inserting) p1.createNode(ComposeUiNode.Constructor) else p1.useNode()
                Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(slots, ComposeUiNode.SetResolvedCompositionLocals)
                if (p1.inserting || p1.rememberedValue() != compoundKeyHash) {
                    p1.updateRememberedValue(compoundKeyHash)
                    p1.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)
                ImageIcon(painter, null, null, 0L, p1, 48, 12)
                // displayStyle is read from the typography composition local. The cast throws
                // ClassCastException if that local holds anything other than AppTypography.
                val style = (p1.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle
                // The label gets its own 16.dp start padding because Arrangement.Start puts no gap
                // between icon and text.
                ComposeComponents.StyledText(
                    text = label,
                    modifier = Modifier.padding(start = 16.dp),
                    color = 0L,
                    maxLines = 0, overflow = 0, textAlign = 0,
                    textStyle = null, style = style, parentStyle = null,
                    composer = p1, changed = 48, changed1 = 380
                )
                p1.endNode()
            } else p1.skipToGroupEnd()
        }
    }
}

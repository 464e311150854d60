/*
 * Renders one of two composable bodies chosen by kind: kind 0 draws only the badge icon with text
 * passed alongside it, and any other kind lays the icon and a label out in a row inside a
 * ColumnScope. Each branch first reads the changed mask to decide whether its work can be skipped.
 * The row branch builds its layout node by hand, so its node calls must stay paired and in order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import app.ui.components.ComposeComponents as Texts

class BadgeOrCardContent(
    val kind: Int,
    val badge: ImageVector?,
    val text: String,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val c = composer
                // Skips only when changed and 0x11 is exactly 16, which means bit 16 is set and
                // force bit 1 is clear. For example, changed = 0 gives 0, so the icon is drawn.
                if (c.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    Components.icon(badge, text, null, 0L, c, 0, 12)
                } else {
                    c.skipToGroupEnd()
                }
            }
            else -> {
                val columnScope = scope as ColumnScope
                val c = composer
                var ch = changed
                // When the scope bits (mask 6) are unset, they are filled in here: 4 if the
                // composer sees a different scope, 2 if it is the same.
                if ((changed and 6) == 0) {
                    ch = ch or if (c.changed(columnScope)) 4 else 2
                }
                // Skips only when ch and 0x13 equals 18, that is, scope same (2) plus bit 16. For
                // example, ch = 0x12 skips and ch = 0x14 runs.
                if (c.shouldExecute((ch and 0x13) != 18, ch and 1)) {
                    val fill: Modifier = Modifier.fillMaxWidth()
                    val spacing = 8f
                    val rowModifier = fill.padding(bottom = spacing.dp)
                    val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.CenterVertically) }
                    @Suppress("UNCHECKED_CAST")
                    val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(c, 54)
                    val compositeKeyHash = c.compoundKeyHash
                    val localMap = c.currentCompositionLocalMap
                    val materialized = c.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    c.startReusableNode()
                    // The node is created only while the composer is inserting; later passes reuse
                    // and update it, and endNode at the end of this branch closes it.
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    Updater<ComposeUiNode>(c).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(c).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept in a slot and reaches the node only on insert or when
                    // it differs from the stored one.
                    if (c.inserting || c.rememberedValue() != compositeKeyHash) {
                        c.updateRememberedValue(compositeKeyHash)
                        c.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(c).set(materialized, ComposeUiNode.SetModifier)
                    val colors = ThemeLocals.colors
                    val iconTint = (c.consume(colors) as AppColors).content
                    val iconModifier = Modifier.size(20.dp)
                    // A 20 dp icon with null where kind 0 passes text, since the label is drawn
                    // beside it.
                    Components.icon(badge, null, iconModifier, iconTint, c, 432, 0)
                    val textStyle = (c.consume(ThemeLocals.typography) as AppTypography).labelStyle()
                    val textColor = (c.consume(colors) as AppColors).content
                    Texts.text(text, null, textColor, 0, 0, 0, null, textStyle, null, c, 0, 378)
                    c.endNode()
                } else {
                    c.skipToGroupEnd()
                }
            }
        }
    }
}

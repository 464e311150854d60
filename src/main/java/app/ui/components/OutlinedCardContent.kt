/*
 * Fills a card's column with a full-width box that holds the caller's content and, when hasIcon is
 * set, a circular badge icon in its top-end corner. The content lambda receives the box scope plus
 * top and end insets that already include the badge size, so it can keep clear of the badge. The
 * badge background is read from iconColorState during composition, so a change of that state
 * recomposes this body.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import app.ui.common.ColorUtils
import app.theme.AppColors
import app.theme.ThemeLocals
import app.ui.widgets.BadgeIcons
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import app.theme.contentColorFor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.BoxScopeInstance

class OutlinedCardContent(
    val content: ComposableLambda,
    val padding: SelectedInset,
    val hasIcon: Boolean,
    val iconColor: Long,
    val iconColorState: State<*>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body may be skipped only when the bits under 0x11 equal 16; for example changed =
        // 0x10 lets shouldExecute skip, while 0x11 runs the body because bit 0, the force bit, is
        // set.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val fillModifier: Modifier = Modifier.fillMaxWidth()
            // Children are stacked from the top-start corner, and with false the box does not pass
            // its minimum size down to them.
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash: Int = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = composer.materialize(fillModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val inset = padding
            val iconSize: Float = inset.size
            // Each inset adds the badge size to the matching padding; with top 8 and size 24, the
            // content is told to keep 32dp free at the top, the same room the badge takes.
            val topInset = Dp(inset.top + iconSize)
            val endInset = Dp(inset.end + iconSize)
            val boxScope = BoxScopeInstance
            content.invoke(boxScope, topInset, endInset, composer, 6)
            // The badge icon is only drawn when hasIcon is set
            if (hasIcon) {
                // Each branch opens a replace group with its own key, so toggling hasIcon swaps
                // the badge group instead of matching its slots against the empty branch.
                composer.startReplaceGroup(1556861618)
                val icon: ImageVector = BadgeIcons.selected()
                // The tint is derived from the current app colors for the badge color, so it
                // follows the theme provided through LocalAppColors.
                val tint: Long = ColorUtils.contentColorFor(composer.consume(ThemeLocals.LocalAppColors) as AppColors, iconColor)
                val top: Float = inset.top
                val end: Float = inset.end
                // Padding comes before background, so the circle is drawn inside the inset rather
                // than across it, aligned to the box's top-end and sized to iconSize.
                Components.tintedIcon(
                    icon,
                    null,
                    with(boxScope) { Modifier.padding(top = top.dp, end = end.dp).align(Alignment.TopEnd) }.background((iconColorState.value as Color), CircleShape).size(iconSize.dp),
                    tint,
                    composer,
                    48,
                    0
                )
            } else {
                composer.startReplaceGroup(1550688743)
            }
            composer.endReplaceGroup()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Draws the current entry of ScreenComposables.cycleIcons inside a 24 dp box, rotated 90 degrees,
 * with rotation passed as Icon's fourth argument. The entry is picked by the value in iconState.
 * Changing that state, as IndexCycler does for an index over the same list, makes this content
 * show a different icon.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import app.ui.components.MaterialComponentsKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.rotate

class RotatingIconContent(
    val rotation: Long,
    val iconState: MutableIntState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // changed = 2 allows skipping; 0, 1 or 3 recomposes.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val companion = Modifier.Companion
            val modifier = companion.size(24.dp)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalScope = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val set = ComposeUiNode.Constructor
            // The box node is emitted directly: it is created on first insertion, reused
            // afterwards, and must be closed by the endNode below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(set)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Reading the int state during composition makes this scope recompose when the state
            // changes. The value must lie within cycleIcons, or get throws; IndexCycler keeps its
            // index in range by taking the remainder modulo the size.
            val ic = ScreenComposables.cycleIcons.get(iconState.getIntValue()) as ImageVector
            val cd = null
            // The rotation applies to the Icon's modifier and affects drawing only, so the 24 dp
            // box keeps its layout size.
            val changedVal = companion.rotate(90.0f)
            val changedVal2 = 432
            MaterialComponentsKt.Icon(
                ic, cd, changedVal, rotation,
                composer, changedVal2, 0
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

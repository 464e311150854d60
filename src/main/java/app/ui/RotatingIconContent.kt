package app.ui

import androidx.compose.foundation.layout.SizeKt
import app.ui.components.MaterialComponentsKt
import drawing.Rotation
import helpers.NodeUpdater
import layouts.BoxKt
import node.ComposeNodeSetters
import runtime.ComposeHelpers
import runtime.Composer
import runtime.MutableIntState
import ui.Alignment
import ui.Modifier
import ui.ModifierUtils
import vector.ImageVector

/**
 * Draws the current cycle icon in a box of size 24, turned by 90 degrees.
 */
class RotatingIconContent(
    val rotation: Long,
    val iconState: MutableIntState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The body is skipped only when recomposition isn't forced and the flags report unchanged
        // (3 masks to 2).
        if (composer.shouldUpdate(changed and 1, (changed and 3) != 2)) {
            val companion = Modifier.Companion
            val modifier = SizeKt.size(companion, 24f)
            val measurePolicy = BoxKt.boxMeasurePolicy(Alignment.TopStart, false)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalScope = composer.currentCompositionLocalScope()
            val materializedModifier = ModifierUtils.materialize(composer, modifier)
            val set = ComposeNodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(set)
            } else {
                composer.useNode()
            }
            ComposeHelpers.updateNode(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(composer, currentCompositionLocalScope, ComposeNodeSetters.setCompositionLocalMap)
            val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
            // The key hash is stored again only on insertion or when it no longer matches the
            // remembered one.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                NodeUpdater.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.updateNode(composer, materializedModifier, ComposeNodeSetters.setModifier)
            // iconState must stay within the bounds of cycleIcons. IndexCycler keeps it there by
            // wrapping with a modulo.
            val ic = ScreenComposables.cycleIcons.get(iconState.getIntValue()) as ImageVector
            val cd = null
            val changedVal = Rotation.rotate(companion, 90.0f)
            val changedVal2 = 432
            MaterialComponentsKt.Icon(
                ic, cd, changedVal, rotation,
                composer, changedVal2, 0
            )
            // Closes the box node started above.
            composer.endReplaceableGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * Renders a short text in one of two forms chosen by kind. Kind 0 is a centered row with a status
 * icon driven by flag, followed by the text. Any other kind is body-styled text in the secondary
 * color, with a line limit that depends on flag. Both paths check the changed bits and skip to the
 * group end when the composer allows.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.ui.components.SemanticsModifiers as ModifierExtensions
import app.theme.textSecondary
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

class TextContentLambda(
    val flag: Boolean,
    val text: String,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The row centers its children on both axes; the node is built by hand and
                    // closed after both children.
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifierCompanion = Modifier
                    val materialized = composer.materialize(modifierCompanion)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only on insertion or when it differs from the
                    // remembered value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The icon is 16 dp with 8 dp end padding, so the text starts 8 dp after it;
                    // the icon and the text are each wrapped by withSemantics with true.
                    val iconModifier = ModifierExtensions.withSemantics(modifierCompanion.padding(end = 8.dp).size(16.dp), true)
                    ComposeComponents.statusIcon(flag, iconModifier, 0L, composer, 384)
                    val textModifier = ModifierExtensions.withSemantics(modifierCompanion, true)
                    ComposeComponents.text(text, textModifier, 0L, 0, 0, 0, null, null, null, composer, 0, 508)
                    composer.endNode()
                } else composer.skipToGroupEnd()
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // With flag the text is limited to one line; without it the limit is
                    // Int.MAX_VALUE, which leaves the line count unbounded.
                    val maxLines = if (!flag) Int.MAX_VALUE else 1
                    val style = (composer.consume(ThemeLocals.typography) as AppTypography).body()
                    // The theme's secondary text color is passed as its packed Long value.
                    val color = (composer.consume(ThemeLocals.colors) as AppColors).textSecondary.value.toLong()
                    ComposeComponents.text(text, null, color, 2, maxLines, 0, null, style, null, composer, 3072, 354)
                } else composer.skipToGroupEnd()
            }
        }
    }
}

/*
 * Composable content written as a Function2 over the composer and the changed flags. It shows the
 * string pelraDorRepo in one of two layouts, chosen by type. Type 0 hands
 * ComposeComponents.WeightedRowWithSlot a slot lambda built from StringContentLambda. Other types
 * open a column layout node by hand and place a title text and a labeled value in it. Both paths
 * call skipToGroupEnd when the composer reports it may skip.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding.screens

import androidx.compose.material3.MinimumInteractiveModifier
import app.composables.StringContentLambda
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.material3.LocalMinimumInteractiveComponentSize

// Type 0 shows the value inside a card; otherwise a column with a title and a labeled value.
class ContentDetailsLambda(
    private val pelraDorRepo: String,
    private val type: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (type == 0) {
            // This is the same skip test as in the other branch. When changed and 3 equals 2, for
            // example with changed = 2, the composer may skip.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                LocalMinimumInteractiveComponentSize
                // composableLambda wraps the slot with a fixed key and tracking on, so the
                // composer keeps one instance of it across recompositions. The slot receives
                // pelraDorRepo through StringContentLambda.
                ComposeComponents.WeightedRowWithSlot(
                    Modifier, null, null, null, true, null, 0.0f, 0.0f,
                    composableLambda(composer, -659359893, true, StringContentLambda(pelraDorRepo, 7)), composer, 100687872, 238
                )
            } else {
                composer.skipToGroupEnd()
            }
            return
        }
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The column policy stacks children from the top, aligned to the start.
            val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            @Suppress("UNCHECKED_CAST")
            val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(Modifier)
            val constructor = ComposeUiNode.Constructor
            // The node is created on first composition and reused afterwards. The text and
            // labeledValue calls below become its children until endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is applied only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            // The title text takes titleStyle from LocalTypography.
            ComposeComponents.text(
                h4.g_2.b(2131952997, composer), null, 0L, 0, 0, 0, null,
                (composer.consume(ThemeUtils.LocalTypography) as AppTypography).titleStyle(), null, composer, 0, 382
            )
            val label = h4.g_2.b(2131952998, composer)
            val hint = h4.g_2.b(2131952999, composer)
            // pelraDorRepo is passed as the value, with the label before it and the hint after it
            // in the argument list.
            ComposeComponents.labeledValue(label, pelraDorRepo, hint, null, null, composer, 0, 24)
            // This closes the column opened by startReusableNode and must stay paired with it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

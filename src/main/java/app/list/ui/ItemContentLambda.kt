/*
 * Supplies three composable bodies, and mode picks one. Mode 0 draws a full-width checkbox row
 * bound to the FormInput's value and change callback. Mode 1 emits a padded column node holding a
 * title text and a form field. Any other mode draws a divider followed by the type chooser.
 * ListScreenContent wraps mode 0 in a ComposableBlock, which calls invoke with a scope, the
 * Composer and the changed-flags integer. Each branch casts those arguments, then either composes
 * its content or skips its group.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.list.ui

import app.chargepoint.ChargePointFilterMapper
import app.typechooser.renderTypeChooser
import app.ui.components.ComposeComponents
import app.ui.components.ComposeSurfaceHelper
import app.ui.components.FormInput
import app.ui.components.ComposeComponents as TextComponents
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement as LayoutAlgorithm
import androidx.compose.ui.Modifier
import app.ui.text.InputOptions
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy

/**
 * kind is the form state every branch reads or edits. mode is fixed per instance, so one class can
 * fill several list slots.
 */
class ItemContentLambda(
    val kind: FormInput<Any?>,
    val mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * No branch reads scope. composerArg must be a Composer and changed an Int, or the casts throw
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Unit {
        // Branches 1 and 2 extend this empty Modifier with padding or height. Branch 0 builds its
        // own modifier from Modifier directly.
        val baseModifier = Modifier
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                val intValue = changed as Int
                // The masked flags are compared with 16 and passed to shouldExecute with the
                // lowest bit. For example, changed = 16 gives 16 and 0x11 = 16, so the first
                // argument is false and the composer may skip. changed = 0 gives true. All three
                // branches use the same guard.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The checked state comes from calling kind.value and casting the result to
                    // Boolean?, so a non-Boolean value throws here. Toggles go back through
                    // kind.onValueChange.
                    ComposeComponents.checkboxRow(
                        kind.value.invoke() as Boolean?,
                        kind.onValueChange,
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        false, null, null,
                        ListComposables.toggleLabel, composer, 1573248, 56
                    )
                } else {
                    // The composer must still move past this group when composition is skipped, so
                    // the content emitted earlier is kept as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val intValue = changed as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // This one value sets both the horizontal padding and the gap between the
                    // column's children, so changing it keeps them equal.
                    val spacing = 16f
                    // Column node holding the title and the input field
                    val columnModifier = baseModifier.padding(horizontal = spacing.dp, vertical = 24.dp)
                    // The column stacks its children top to bottom with a 16 dp gap, aligned to
                    // the start edge. The block is called with the composer so the policy is
                    // created inside this group.
                    val columnLayoutBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val columnLayout = (columnLayoutBlock as (Composer, Int) -> MeasurePolicy)(composer, 6)
                    // These values are captured before startReusableNode and written onto the node
                    // by the Updater calls that follow.
                    val compositionLocalId = composer.currentCompositeKeyHash
                    val slotTable = composer.currentCompositionLocalMap
                    val boxModifier = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a new layout node is created. On recomposition the
                    // existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a value only when inserting or when it differs from the
                    // value remembered for that slot, so recomposing with an equal policy does no
                    // work.
                    Updater<ComposeUiNode>(composer).set(columnLayout, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(slotTable, ComposeUiNode.SetResolvedCompositionLocals)
                    val setter = ComposeUiNode.SetCompositeKeyHash
                    // The key hash follows the same rule by hand: it is remembered and applied on
                    // insertion or when it has changed.
                    if (composer.inserting || composer.rememberedValue() != compositionLocalId) {
                        composer.updateRememberedValue(compositionLocalId)
                        composer.apply(compositionLocalId, setter)
                    }
                    Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                    // Everything composed between startReusableNode and endNode becomes a child of
                    // this column: first this title, then the field.
                    TextComponents.text(ChargePointFilterMapper.getStringResource(2131952740, composer), null, 0L, 0, 0, 0, null, null, null, composer, 0, 62)
                    val inputOptions = InputOptions(0, 0, 4, 119)
                    val label = ChargePointFilterMapper.getStringResource(2131952741, composer)
                    // The field edits kind directly and shows ListComposables.searchIcon.
                    // inputOptions is built anew on each composition.
                    ComposeComponents.formInputField(kind, null, label, false, null, false, false, inputOptions, null, ListComposables.searchIcon, composer, 100663296, 762)
                    // This must pair with startReusableNode above, or the composer's node nesting
                    // goes out of step.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val intValue = changed as Int
                // Every mode other than 0 or 1 lands here, so an unexpected mode draws the type
                // chooser rather than failing.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    val spacing = 16f
                    // A 16 dp tall divider comes first. The chooser after it is indented 16 dp on
                    // both sides.
                    ComposeSurfaceHelper.divider(composer, baseModifier.height(spacing.dp))
                    val padded = baseModifier.padding(horizontal = spacing.dp)
                    renderTypeChooser(kind, padded, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

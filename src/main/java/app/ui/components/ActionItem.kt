/*
 * Draws a checkbox row in one of two ways, chosen by kind, when the object is invoked as a
 * composable lambda with a composer and change flags. Kind 0 hands the label and settings to
 * Components.labeledCheckbox. Kind 1 builds the row node by hand: the whole row is clickable as a
 * checkbox, and the checkbox is emitted before the caller's content. Each constructor fixes kind
 * and stores the matching type in labelOrContent, which invoke casts back, so the two must stay
 * paired.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Checkbox

class ActionItem : Function2<Any?, Any?, Any?> {
    val kind: Int
    val modifier: Modifier
    val interactionSource: MutableInteractionSource
    val enabled: Boolean
    val onCheckedChange: Function1<*, *>
    val checked: Boolean
    /**
     * Holds a String when kind is 0 and a ComposableLambda when kind is 1; a mismatch makes the
     * cast in invoke throw ClassCastException.
     */
    val labelOrContent: Any

    constructor(
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        onCheckedChange: Function1<*, *>,
        checked: Boolean,
        content: ComposableLambda
    ) {
        this.kind = 1
        this.modifier = modifier
        this.interactionSource = interactionSource
        this.enabled = enabled
        this.onCheckedChange = onCheckedChange
        this.checked = checked
        this.labelOrContent = content
    }

    constructor(
        label: String,
        enabled: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Modifier,
        checked: Boolean,
        interactionSource: MutableInteractionSource,
        bits: Int
    ) {
        this.kind = 0
        this.labelOrContent = label
        this.enabled = enabled
        this.onCheckedChange = onCheckedChange
        this.modifier = modifier
        this.checked = checked
        this.interactionSource = interactionSource
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val label = labelOrContent as String
                val composer = composerArg as Composer
                // The caller's change flags are not used here; updateChangedFlags(1) keeps only
                // the force bit, so labeledCheckbox is never told its arguments are unchanged.
                val changedFlags = updateChangedFlags(1)
                Components.labeledCheckbox(label, enabled, onCheckedChange, modifier, checked, interactionSource, composer, changedFlags)
                return Unit
            }
            else -> {
                val content = labelOrContent as ComposableLambda
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Skipping is possible only when the two low bits equal 2. For example, changed =
                // 2 gives (2 and 3) = 2, so shouldExecute may return false, and skipToGroupEnd
                // below keeps the slot table in step.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val role = Role.Checkbox
                    val onChange = onCheckedChange
                    val onChangeChanged = composer.changed(onChange)
                    val isChecked = checked
                    // The click action is rebuilt when the callback or the checked value changed
                    // since the last composition, or when nothing is remembered yet, so the row
                    // never acts on a stale checked value.
                    val invalid = onChangeChanged or composer.changed(isChecked)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = CheckedChangeAction(onChange, isChecked, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val source = interactionSource
                    val isEnabled = enabled
                    // Indication is null and clicks are reported with Role.Checkbox; the Checkbox
                    // below gets the same interaction source, so presses on the row reach the
                    // source the Checkbox observes.
                    val clickableModifier: Modifier = modifier.clickable(
                        source, null, isEnabled, role = role, onClick = onClick as () -> Unit
                    )
                    val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Top) }
                    @Suppress("UNCHECKED_CAST")
                    val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
                    val compositeKeyHash: Int = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized: Modifier = composer.materialize(clickableModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Node setup must keep this order: open the node, create it on first
                    // composition or reuse it afterwards, apply policy, locals, key hash and
                    // modifier, then emit the children before endNode closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in the slot table and pushed to the node only on
                    // insert or when it differs, so an unchanged hash costs no node update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val checkbox: @Composable () -> Unit = {
                        Checkbox(isChecked, onChange as (Boolean) -> Unit, enabled = isEnabled, interactionSource = source)
                    }
                    // The checkbox is emitted first and the content second, so with the row policy
                    // the checkbox sits at the start, 16dp from the content, both aligned to the
                    // top.
                    @Suppress("UNCHECKED_CAST")
                    (checkbox as (Composer, Int) -> Unit)(composer, 0)
                    content.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

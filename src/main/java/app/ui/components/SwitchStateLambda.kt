/*
 * Builds a switch row: a clickable row with the Switch role, with the caller's content in label
 * style at the start and a toggle at the end. Tapping anywhere on the row calls a remembered
 * handler built from onCheckedChange and checked. The toggle gets the same callback, enabled flag
 * and interaction source. The row and its weighted content box are hand-built layout nodes, the
 * box nested in the row, and they are closed in reverse order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.components

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.MinimumInteractiveModifier
import app.theme.AppTypography
import app.theme.ThemeLocals
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle

class SwitchStateLambda : Function2<Any?, Any?, Unit> {
    val modifier: Modifier
    val interactionSource: MutableInteractionSource
    val enabled: Boolean
    val onCheckedChange: Function1<Boolean, Unit>
    val checked: Boolean
    val contentPadding: PaddingValues
    val content: ComposableLambda

    constructor(modifier: Modifier, interactionSource: MutableInteractionSource, enabled: Boolean, onCheckedChange: Function1<Boolean, Unit>, checked: Boolean, contentPadding: PaddingValues, content: ComposableLambda) {
        this.modifier = modifier; this.interactionSource = interactionSource; this.enabled = enabled
        this.onCheckedChange = onCheckedChange; this.checked = checked
        this.contentPadding = contentPadding; this.content = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val role = Role.Switch
            val onCheckedChange = this.onCheckedChange
            // The handler is rebuilt when either the callback identity or checked changes, so a
            // tap always acts on the current checked value; otherwise the remembered instance is
            // reused.
            val callbackChanged = composer.changed(onCheckedChange)
            val checked = this.checked
            val invalid = callbackChanged or composer.changed(checked)
            var remembered = composer.rememberedValue()
            // Remember the click handler that flips the checked state
            if (invalid || remembered === Composer.Empty) {
                remembered = ValueCallbackLambda(onCheckedChange, checked, 2)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as Function0<Unit>
            val modifier = this.modifier
            val interactionSource = this.interactionSource
            val enabled = this.enabled
            // No indication is passed to clickable, and the toggle receives the same interaction
            // source, so presses on the row and on the toggle report through one source.
            val clickableModifier = modifier.clickable(interactionSource, null, enabled, role = role, onClick = onClick)
            val minimumSizeLocal = LocalMinimumInteractiveComponentSize
            // The minimum interactive size is applied before the content padding, so the padded
            // row is still held to that minimum.
            val rowModifier = clickableModifier.then(MinimumInteractiveModifier).wrapContentHeight().padding(contentPadding)
            // SpaceBetween puts the content box at the start and the toggle at the end, both
            // centered vertically.
            val measurePolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically) }
            @Suppress("UNCHECKED_CAST")
            val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 without fill lets the content box take at most the width left after the
            // spacer and toggle, without forcing it to fill that width.
            val element = LayoutWeightElement(1.0f, false)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(element)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            val labelStyle = (composer.consume(ThemeLocals.typography) as AppTypography).label()
            // The label typography becomes the text style for the caller's content, so text inside
            // inherits it unless it sets its own.
            val textStyleBlock: @Composable () -> Unit = { ProvideTextStyle(labelStyle, content.asComposable()) }
            @Suppress("UNCHECKED_CAST")
            (textStyleBlock as (Composer, Int) -> Unit)(composer, 0)
            // Closes the content box, so the spacer and toggle that follow are siblings in the
            // row.
            composer.endNode()
            val spacer: @Composable () -> Unit = { Spacer(Modifier.width(8.dp)) }
            @Suppress("UNCHECKED_CAST")
            (spacer as (Composer, Int) -> Unit)(composer, 0)
            // The toggle gets onCheckedChange directly rather than the remembered row handler,
            // along with the stored checked and enabled values.
            ComposeComponents.toggle(checked, onCheckedChange, null, enabled, interactionSource, composer, 0)
            // Closes the row node opened first.
            composer.endNode()
        } else composer.skipToGroupEnd()
    }
}

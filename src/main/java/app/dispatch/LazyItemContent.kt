/*
 * Dispatches one four-argument call by kind. Kinds 0, 1 and 2 each draw one lazy-list row from the
 * list held in payload at the given index. Any other kind sets a rectangle and asks the platform
 * AutofillManager to autofill that region of a view. For list rows, first is the item scope,
 * second the index, third the Composer and fourth the caller's change flags. Each row branch folds
 * these into a dirty mask, skips when nothing changed, and otherwise opens a replace group, emits
 * content and closes it. payload and argument are fixed at construction and cast per kind, so a
 * mismatched pairing fails with a ClassCastException only when invoked.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import android.view.autofill.AutofillManager
import androidx.compose.foundation.layout.a_2
import app.charging2.ChargePointPlugGroup
import app.charging4.PricingDetails
import app.holder.ValueHolder
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui.components.DividerComponents
import app.ui2.Card
import app.ui3.ListFactory
import app.ui3.ListFactory as ListUtils
import collections.ItemList
import content.ContentScales
import graphics.ColorTint
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.IntrinsicSize
import modifiers.BackgroundKt
import node.AutofillContext
import runtime.CancelHandle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

/**
 * Shared four-argument lambda: [kind] 0 to 2 render one lazy list item at an index,
 * any other kind requests autofill for the given bounds.
 */
class LazyItemContent(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. The four arguments mean different things per kind, so each branch
     * does its own casts.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        // Change bits for the item scope (4 = changed, 2 = unchanged) and the composer's dirty mask.
        var scopeBits = 4
        var dirty = 0
        when (kind) {
            0 -> {
                val scope = first as LazyItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val flags = (fourth as Number).toInt()
                val handle = argument as CancelHandle
                // Bits under mask 6 hold the caller's knowledge of the scope. When they are zero
                // the scope is compared here; otherwise the caller's flags are taken as they are.
                if ((flags and 6) == 0) {
                    if (!composer.changed(scope)) {
                        scopeBits = 2
                    }
                    dirty = scopeBits or flags
                } else {
                    dirty = flags
                }
                // Mask 48 is the index slot, where 32 means changed and 16 unchanged. For example,
                // flags 0 with an unchanged scope and index gives dirty 2 or 16 = 18.
                if ((flags and 48) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // 147 masks bits 1, 2, 16 and 128, and 146 is 2 + 16 + 128. So the first argument
                // is false only when scope and index are both unchanged and bit 128 came in with
                // the caller's flags. With dirty 18 the masked value is 18, which is not 146, so
                // the first argument is true.
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    // Kind 0 expects payload to be a list whose element at index is a String. A
                    // non-String element throws here.
                    val str = (payload as List<*>)[index] as String
                    composer.startReplaceGroup(1170511064)
                    val urlState = ComposeComponents.rememberUrlState(str, composer, 0)
                    // The image slot is a fixed 200 by 160 dp area, shaped with the theme's medium
                    // shape read from LocalShapes.
                    val shaped = BackgroundKt.shaped(Modifier.size(200.dp, 160.dp), (composer.consume(ThemeUtils.LocalShapes) as AppShapes).medium)
                    // Both sides are always evaluated so the composer records every change check.
                    val changed = composer.changed(handle) or ((((dirty and 112) xor 48) > 32 && composer.changed(index)) || (dirty and 48) == 32)
                    // The click action lives in the slot table. It is rebuilt only when handle or
                    // index changed, or when the slot is still Empty on first composition.
                    // Otherwise later recompositions reuse the stored ItemClickAction.
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = ItemClickAction(index, handle)
                        composer.updateRememberedValue(remembered)
                    }
                    val clickable = androidx.compose.foundation.c_2.c(shaped, null, remembered as Function0<Unit>, 7)
                    // The accent colour is read from the theme composition local on each execution
                    // and passed as a tint.
                    val tintColor = (composer.consume(ThemeUtils.LocalColors) as AppColors).accent
                    val contentScale = ContentScales.DEFAULT
                    ComposeComponents.image(urlState, clickable, null, contentScale, ColorTint(tintColor), null, composer, 3072, 36)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = first as LazyItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val flags = (fourth as Number).toInt()
                if ((flags and 6) == 0) {
                    if (!composer.changed(scope)) {
                        scopeBits = 2
                    }
                    dirty = scopeBits or flags
                } else {
                    dirty = flags
                }
                if ((flags and 48) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    // Kind 1 expects payload to hold ChargePointPlugGroup elements. argument is
                    // read further down as the ItemList that decides divider placement.
                    val chargePointPlugGroup = (payload as List<*>)[index] as ChargePointPlugGroup
                    composer.startReplaceGroup(-965958128)
                    val base = Modifier
                    // The row is built by hand as a layout node. It takes a max intrinsic size and
                    // a top-aligned column measure policy.
                    val intrinsic = a_2.g(base, IntrinsicSize.Max)
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignments.horizontal) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(intrinsic)
                    val factory = ComposeUiNode.Constructor
                    // startNode must pair with the endNode below. When inserting, a fresh node is
                    // created from ComposeUiNode.Constructor; otherwise the existing node is
                    // reused.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are pushed onto
                    // the node before its children are composed.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is stored and applied only on insertion or when it
                    // differs from the remembered value, so unchanged recompositions do not
                    // reapply it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The plug group content is composed as a child of the node opened above, with
                    // a plain Modifier.
                    StationDetailComposablesKt.plugGroupItem(chargePointPlugGroup, base, composer, 48)
                    // Divider between items, none after the last one.
                    if (index < ListFactory.lastIndex(argument as ItemList)) {
                        // Both branches open a group, each with its own fixed key, so the single
                        // endReplaceGroup after them balances either path. For a three-element
                        // list with lastIndex 2, indices 0 and 1 get a divider and index 2 does
                        // not.
                        composer.startReplaceGroup(740269718)
                        val f = 16f
                        // The divider fills the row's height, with 16 dp of padding on every side.
                        DividerComponents.divider(Modifier.fillMaxHeight().padding(horizontal = f.dp, vertical = f.dp), composer, 0)
                    } else {
                        composer.startReplaceGroup(737913377)
                    }
                    composer.endReplaceGroup()
                    // The node is closed before the outer replace group, which mirrors the order
                    // in which they were opened.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = first as LazyItemScope
                val index = (second as Number).toInt()
                val composer = third as Composer
                val flags = (fourth as Number).toInt()
                if ((flags and 6) == 0) {
                    if (!composer.changed(scope)) {
                        scopeBits = 2
                    }
                    dirty = scopeBits or flags
                } else {
                    dirty = flags
                }
                if ((flags and 48) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
                    // Kind 2 expects PricingDetails elements. argument must be a Modifier, which
                    // is passed straight to the labeled row together with the label and the
                    // formatted amount.
                    val pricingDetails = (payload as List<*>)[index] as PricingDetails
                    composer.startReplaceGroup(-1446588360)
                    Card.labeledRow(pricingDetails.label, ListUtils.format(pricingDetails.amount), argument as Modifier, composer, 384)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 2, negative values included, lands here. The four
                // arguments are then read as left, top, right and bottom edges rather than as a
                // scope, an index and a composer.
                val left = (first as Number).toInt()
                val top = (second as Number).toInt()
                val right = (third as Number).toInt()
                val bottom = (fourth as Number).toInt()
                val valueHolder = payload as ValueHolder
                // The holder's shared bounds object is overwritten in place and then passed to
                // requestAutofill, together with the host view and the virtual id taken from
                // argument.
                valueHolder.bounds.set(left, top, right, bottom)
                (valueHolder.managerHolder.manager as AutofillManager).requestAutofill(valueHolder.hostView, (argument as AutofillContext).virtualId, valueHolder.bounds)
                return Unit
            }
        }
    }
}

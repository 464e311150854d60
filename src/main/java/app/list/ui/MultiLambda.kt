/*
 * Bundles many unrelated two-argument callbacks into one Function2 class, and the kind passed to
 * the constructor picks the branch that invoke runs. The branches fall into four groups. Some are
 * composable bodies that take a Composer and a changed-flags Int and draw a consent header or
 * icons, or call other screens. Some take list items or documents and return a Boolean or an id.
 * Some are fold operations over CoroutineContext elements. The rest push a marker property through
 * the i0_2 holder's delegate, or store a callback on that holder. The only state an instance holds
 * is its fixed kind, so one instance can be reused for every call of its branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.list.ui

import androidx.compose.runtime.Composer as q_2
import kotlinx.coroutines.ThreadContextElement
import Tc.A_2
import U7.i0_2
import N0.n_2
import app.list.items.ListItem
import app.ui.components.ComposeComponents
import app.ui.components.IconComponents
import app.ui2.DocumentRowHelper
import app.ui2.CheckoutUtils
import app.ui2.LockIcons
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ThemeUtils
import app.charging4.DocumentToAccept
import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset

// Shared Function2 implementation; `kind` selects which lambda body runs.
class MultiLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Accepts and discards a leading Int, so MultiLambda(x, 5) behaves the same as MultiLambda(5)
     * for any x.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Each branch casts p1 and p2 to the types it expects, so a mismatched kind or argument type
     * fails with ClassCastException at the cast. Composable and setter branches return Unit, and
     * the others return a computed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Emits one layout node with a top-arranged, start-aligned column measure policy, holding
        // a consent header and a secondary-coloured note beneath it.
        0 -> {
                val composer = p1 as q_2
                val changed = p2 as Int
                // The low two bits of changed equal 2 when the caller reports nothing changed. For
                // changed = 2 the first argument is false, which lets the composer skip this body.
                // For changed = 0 it is true and the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val measurePolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    @Suppress("UNCHECKED_CAST")
                    val measurePolicy = (measurePolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // startReusableNode opens the node group that endNode closes further down. The
                    // two calls must stay paired or the composer's group structure becomes
                    // unbalanced.
                    composer.startReusableNode()
                    // On first composition a new node is built from the constructor. On
                    // recomposition the existing node is reused, and only the updaters below
                    // change it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is kept as a remembered value and applied only when inserting
                    // or when it differs from the stored one, so an unchanged hash is not
                    // re-applied on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val typography = ThemeUtils.LocalTypography
                    // consent header
                    val headerStyle = (composer.consume(typography) as AppTypography).h6()
                    // The header gets 8 dp of bottom padding to separate it from the body text,
                    // and its style comes from the typography local read at this point.
                    ComposeComponents.Text(
                        "Consent required",
                        modifier.padding(bottom = 8.dp),
                        0L, 0, 0, 0, null, headerStyle, null, composer, 54, 380
                    )
                    val bodyStyle = (composer.consume(typography) as AppTypography).bodySmall()
                    // The body text takes its colour from the secondary text colour of the
                    // AppColors local.
                    ComposeComponents.Text(
                        "Only relevant for upcoming legal docs when adding a new contract",
                        null,
                        (composer.consume(ThemeUtils.LocalColors) as AppColors).text.secondary,
                        0, 0, 0, null, bodyStyle, null, composer, 6, 378
                    )
                    composer.endNode()
                } else {
                    // When skipping, the whole group is jumped over, so the node emitted earlier
                    // stays as it was.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        // Ignores the incoming changed value and passes updateChangedFlags(1) to
        // EmptyDocumentsMessage, so the callee gets the same flags whatever the caller reported.
        1 -> { val composer = p1 as q_2; val changed = p2 as Int; LegalDocumentScreens.EmptyDocumentsMessage(updateChangedFlags(1), composer); Unit }
        // Ignores the index and returns the document's id, so the result for a document does not
        // depend on its position.
        2 -> { val i = p1 as Int; val doc = p2 as DocumentToAccept; doc.id }
        // Both arguments must be ListItem, but the result is true for any such pair, which lets
        // four kinds share one body.
        3, 4, 5, 6 -> { val a = p1 as ListItem; val b = p2 as ListItem; true }
        7 -> {
            val composer = p1 as q_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Draws the chevron icon tinted with onSurfaceVariant, read from the colours
                // local.
                IconComponents.ImageIcon(CheckoutUtils.chevronRight(), null, null, (composer.consume(ThemeUtils.LocalColors) as AppColors).onSurfaceVariant, composer, 48, 4)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val composer = p1 as q_2
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Unlike kind 7, this passes 0L as the colour argument instead of a theme colour.
                IconComponents.ImageIcon(LockIcons.lock_keyhole(), null, null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Returns the Boolean accumulator unchanged, so a fold with this operation yields its
        // initial value for any context.
        9 -> { val ctx = p1 as Boolean; val element = p2 as CoroutineContext.Element; ctx }
        // Rebuilds a context by adding each element to the accumulator. Under
        // CoroutineContext.plus, an element replaces any earlier one with the same key.
        10, 11 -> { val ctx = p1 as CoroutineContext; val element = p2 as CoroutineContext.Element; ctx.plus(element) }
        // Adds one per element, so folding from 0 over a context of three elements gives 3.
        12 -> { val count = p1 as Int; val element = p2 as CoroutineContext.Element; count + 1 }
        // Folds the ThreadContextElement elements only: from 0 the first one returns the element itself, and each
        // further one counts on from 1. Elements [a] give a, and [a, b, c] give 3.
        13 -> { val acc = p1; val element = p2 as CoroutineContext.Element; if (element !is ThreadContextElement<*>) acc else { val prev = acc as? Int ?: 1; if (prev == 0) element else prev + 1 } }
        // Keeps the first ThreadContextElement found and ignores later ones. The result is null if the context
        // holds none.
        14 -> { val acc = p1 as ThreadContextElement<Any?>?; val element = p2 as CoroutineContext.Element; if (acc != null) acc else if (element is ThreadContextElement<*>) element else null }
        // Passes acc.a to o0 on each ThreadContextElement and records the returned value, while
        // other elements leave acc untouched. Returning acc itself threads the same object through
        // the whole fold, so d ends raised by the number of ThreadContextElements seen.
        15 -> {
            val acc = p1 as A_2
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                val oldState = element.o0(acc.a)
                val values = acc.b
                val index = acc.d
                values[index] = oldState
                // values and elements are written at the same index before d advances, so the two
                // arrays stay parallel. They must have room for every ThreadContextElement in the context.
                val elements = acc.c
                acc.d = index + 1
                elements[index] = element
            }
            acc
        }
        // Ignores the saver argument and returns state.d().
        16 -> { val saver = p1 as n_2; val state = p2 as U7.g_2; state.d() }
        // Like kind 1, this ignores changed and calls DocumentRow with updateChangedFlags(1).
        17 -> { val composer = p1 as q_2; val changed = p2 as Int; DocumentRowHelper.DocumentRow(updateChangedFlags(1), composer); Unit }
        // A null icon writes null in place of a wrapper, and a non-null icon writes icon.a. Both
        // paths build the object from L() and pass it to N with code 18.
        18 -> {
            val markerUpdater = p1 as i0_2
            val icon = p2 as Q5.b_2?
            val delegate = markerUpdater.b.a
            // Every marker branch catches RemoteException and rethrows it wrapped in A6.r_2, so
            // callers see that type instead of the checked exception.
            try {
                if (icon == null) {
                    val proxy = delegate as H5.a_2
                    val parcel = proxy.L()
                    H5.f_2.d(parcel, null)
                    proxy.N(parcel, 18)
                } else {
                    val wrapper = icon.a
                    val proxy = delegate as H5.a_2
                    val parcel = proxy.L()
                    H5.f_2.d(parcel, wrapper)
                    proxy.N(parcel, 18)
                }
            } catch (e: RemoteException) {
                throw A6.r_2(e)
            }
            Unit
        }
        19 -> {
            val markerUpdater = p1 as i0_2
            val ctx = p2 as Offset
            val marker = markerUpdater.b
            // x and y both come from the Offset's packed value ctx.a, and they are written x
            // first, then y, before N is called with code 24.
            val x = W0.b_2.e(ctx.a)
            val y = W0.b_2.f(ctx.a)
            try {
                val proxy = marker.a as H5.a_2
                val parcel = proxy.L()
                parcel.writeFloat(x)
                parcel.writeFloat(y)
                proxy.N(parcel, 24)
            } catch (e: RemoteException) {
                throw A6.r_2(e)
            }
            Unit
        }
        // Writes the LatLng position with code 3. Each setter in this group builds its own object
        // from L() and uses its own code.
        20 -> {
            val markerUpdater = p1 as i0_2
            val position = p2 as LatLng
            val marker = markerUpdater.b
            try {
                val proxy = marker.a as H5.a_2
                val parcel = proxy.L()
                H5.f_2.c(parcel, position)
                proxy.N(parcel, 3)
            } catch (e: RemoteException) {
                throw A6.r_2(e)
            }
            Unit
        }
        21 -> {
            val markerUpdater = p1 as i0_2
            // Writes the rotation Float with code 22.
            val rotation = p2 as Float
            val marker = markerUpdater.b
            try {
                val proxy = marker.a as H5.a_2
                val parcel = proxy.L()
                parcel.writeFloat(rotation)
                proxy.N(parcel, 22)
            } catch (e: RemoteException) {
                throw A6.r_2(e)
            }
            Unit
        }
        22 -> {
            val markerUpdater = p1 as i0_2
            // Writes the title, which may be null, with code 7. Kind 24 does the same for the
            // snippet with code 5.
            val title = p2 as String?
            val marker = markerUpdater.b
            try {
                val proxy = marker.a as H5.a_2
                val parcel = proxy.L()
                parcel.writeString(title)
                proxy.N(parcel, 7)
            } catch (e: RemoteException) {
                throw A6.r_2(e)
            }
            // refresh an open info window so it shows the new text
            if (marker.b()) {
                marker.d()
            }
            Unit
        }
        // Passes p2 to marker.c without any cast, so the accepted type is whatever c declares.
        23 -> { val markerUpdater = p1 as i0_2; markerUpdater.b.c(p2); Unit }
        24 -> {
            val markerUpdater = p1 as i0_2
            val snippet = p2 as String?
            val marker = markerUpdater.b
            try {
                val proxy = marker.a as H5.a_2
                val parcel = proxy.L()
                parcel.writeString(snippet)
                proxy.N(parcel, 5)
            } catch (e: RemoteException) {
                throw A6.r_2(e)
            }
            // refresh an open info window so it shows the new text
            if (marker.b()) {
                marker.d()
            }
            Unit
        }
        25 -> {
            val markerUpdater = p1 as i0_2
            // The Boolean is written as an Int, 1 for true and 0 for false, with code 14.
            val visible = if (p2 as Boolean) 1 else 0
            val marker = markerUpdater.b
            try {
                val proxy = marker.a as H5.a_2
                val parcel = proxy.L()
                parcel.writeInt(visible)
                proxy.N(parcel, 14)
            } catch (e: RemoteException) {
                throw A6.r_2(e)
            }
            Unit
        }
        26 -> {
            val markerUpdater = p1 as i0_2
            // zIndex is written as a Float with code 27.
            val zIndex = p2 as Float
            val marker = markerUpdater.b
            try {
                val proxy = marker.a as H5.a_2
                val parcel = proxy.L()
                parcel.writeFloat(zIndex)
                proxy.N(parcel, 27)
            } catch (e: RemoteException) {
                throw A6.r_2(e)
            }
            Unit
        }
        // Stores the callback on the holder's d field instead of sending it through the delegate.
        // Kind 28 stores into e. Every other unmatched kind, including negative values and values
        // over 28, falls to the else branch, which stores into f.
        27 -> { val markerUpdater = p1 as i0_2; val onMarkerClick = p2 as Function1<Q5.d_2, Boolean>; markerUpdater.d = onMarkerClick; Unit }
        28 -> { val markerUpdater = p1 as i0_2; val onInfoWindowClick = p2 as Function1<Q5.d_2, Unit>; markerUpdater.e = onInfoWindowClick; Unit }
        else -> { val markerUpdater = p1 as i0_2; val onInfoWindowClose = p2 as Function1<Q5.d_2, Unit>; markerUpdater.f = onInfoWindowClose; Unit }
    }
}

/*
 * Acts as a zero-argument function reference that switches on referenceId to decide what to do
 * with its bound receiver. Each branch casts the receiver to the type it needs, so referenceId and
 * receiver must be chosen together or the cast fails. Most branches make one call on the receiver
 * and return Unit. Ids 21 to 23 instead return a Boolean about the calling thread. Id 6 reads a
 * target from manager.c, walks outward from it updating matching entries of eventNodes, sets
 * Inactive on whatever entries remain, then runs the manager's closing calls.
 */
package app.account.ui

import androidx.compose.ui.Modifier.Node as q_2
import V0.e_2
import V0.h_2
import V0.l_2
import V0.u_2
import V0.x_2
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.invoice2.InvoiceRepository
import app.dao2.ScopedViewModel
import app.data.DataRepository
import app.filter2.ComposeDataHolder
import app.invoice.compose.PelraDorViewModel
import app.operator.OperatorViewModel
import app.syletec.preview.CheckoutViewModel
import app.syletec.preview.OfferRefreshLambda
import app.ui.ToggleState
import app.ui.UnsavedChangesGuard
import b.B_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import m1.a_2
import p1.K_2
import p1.o_2

/** Bound function reference whose target is chosen by [referenceId]. */
class FunctionReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val referenceId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * The result type is Any? because ids 21, 22 and 23 yield a Boolean, while every other branch
     * yields Unit.
     */
    override fun invoke(): Any? {
        return when (referenceId) {
            0 -> {
                (this.receiver as UnsavedChangesGuard).trigger()
                Unit
            }
            // Twelve ids share this branch, so any of them set the receiver's flag to true in the
            // same way.
            1, 2, 3, 5, 8, 9, 11, 12, 14, 16, 17, 18 -> {
                (this.receiver as ToggleState).setFlag(true)
                Unit
            }
            4 -> {
                (this.receiver as UnsavedChangesGuard).trigger()
                Unit
            }
            // Case 6 has three outcomes: target null, target present with n0 true, and target
            // present with n0 false. The last skips both scans, but the closing calls at the end
            // still run.
            6 -> {
                val manager = this.receiver as h_2
                val focusTargets = manager.d
                val eventNodes = manager.e
                val target = manager.c.get() as x_2?
                if (target == null) {
                    // No focused node: every pending event node becomes inactive.
                    val values = eventNodes.b
                    // Each Long in metadata packs one control byte for each of eight slots; a byte
                    // below 128 marks a filled slot whose value sits at values[i * 8 + j].
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // A group that this mask test rules out is skipped without reading its
                            // bytes one by one.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // For i below lastIndex, (i - lastIndex).inv() is non-negative, so
                                // ushr 31 gives 0 and count is 8. At i == lastIndex, inv() is -1,
                                // giving 1 and count 7. For example, with metadata.size 3,
                                // lastIndex is 1: group 0 scans 8 slots and group 1 scans 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(i shl 3) + j] as e_2).C(u_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last group has a count other than 8, so this break ends
                                // the scan once that group has been read.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (target.n0) {
                    // N0 runs only when focusTargets.a accepts the target, and state is read only
                    // after that call.
                    if (focusTargets.a(target)) {
                        target.N0()
                    }
                    val state = target.M0()
                    if (!target.X_3.n0) {
                        a_2.b("visitAncestors called on an unattached node")
                    }
                    // Walk up from the focused node; only the nearest focus target reports the real state.
                    var node: q_2? = target.X_3
                    var layoutNode: K_2? = o_2.g(target)
                    var targetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose F0.e.d0 has neither bit of 0x1400 set is skipped
                        // whole. targetCount still carries over to the layout nodes visited after
                        // it.
                        if ((layoutNode.F0.e.d0 and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.Z_3
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // Only nodes carrying bit 0x400 raise targetCount, so it
                                        // counts those nodes from the target outward.
                                        targetCount++
                                    }
                                    if (node is e_2 && eventNodes.a(node)) {
                                        // For example, a matching node seen while targetCount is 0
                                        // or 1 receives state. Once a second 0x400 node has been
                                        // passed, every later match receives ActiveParent.
                                        if (targetCount <= 1) {
                                            node.C(state)
                                        } else {
                                            node.C(u_2.ActiveParent)
                                        }
                                        // Only nodes that eventNodes.a accepts are updated, and
                                        // each is then handed to eventNodes.l. The scan below
                                        // covers what eventNodes holds after these calls.
                                        eventNodes.l(node)
                                    }
                                }
                                node = node.e0_3
                            }
                        }
                        // The walk restarts node at the F0.d of the layout node returned by v(),
                        // and it ends when v() returns null.
                        layoutNode = layoutNode.v()
                        node = layoutNode?.F0?.d
                    }
                    // Event nodes not reached above become inactive.
                    val values = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(i shl 3) + j] as e_2).C(u_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // These four steps run after every outcome of case 6 and finish by setting
                // manager.f to false.
                manager.b.invoke()
                focusTargets.e()
                eventNodes.e()
                manager.f = false
                Unit
            }
            7 -> {
                val focusRequester = this.receiver as l_2
                // Because of short-circuiting, f.M0() is evaluated only when l is not null.
                if (focusRequester.l == null || focusRequester.f.M0() == u_2.Inactive) {
                    focusRequester.c.invoke()
                }
                Unit
            }
            10 -> {
                val checkoutViewModel = this.receiver as CheckoutViewModel
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                checkoutViewModel.viewModelScope.launch(block = OfferRefreshLambda(checkoutViewModel))
                Unit
            }
            13, 15 -> {
                (this.receiver as PelraDorViewModel).reload()
                Unit
            }
            19, 20 -> {
                (this.receiver as B_2).e()
                Unit
            }
            21 -> {
                val threadName = Thread.currentThread().name
                // Returns true only when the current thread's name begins with this prefix.
                threadName.startsWith("Firebase Background Thread #")
            }
            22 -> {
                val threadName = Thread.currentThread().name
                threadName.startsWith("Firebase Blocking Thread #")
            }
            // Returns true when called from any thread other than the main looper's thread.
            23 -> !Looper.getMainLooper().isCurrentThread
            24 -> {
                val holder = (this.receiver as OperatorViewModel).holder
                // When holder is null, nothing is sent and Unit is still returned.
                if (holder != null) {
                    (holder.Z as C9.e_2).X.f(Unit)
                }
                Unit
            }
            25 -> {
                (this.receiver as InvoiceRepository).state.y(true)
                Unit
            }
            26, 27 -> {
                (this.receiver as InvoiceRepository).state.y(false)
                Unit
            }
            28 -> {
                ((this.receiver as ScopedViewModel).repository as DataRepository).source.a()
                Unit
            }
            else -> {
                val composeDataHolder = this.receiver as ComposeDataHolder
                val iterator = composeDataHolder.items.listIterator()
                // Every item's selected value is cleared before the selection lists are replaced.
                while (iterator.hasNext()) {
                    iterator.next().selected().value = false
                }
                val list = emptyList<Nothing>()
                // The same empty list is given to both selection and appliedSelection, so both end
                // up empty together.
                composeDataHolder.selection.m(list)
                composeDataHolder.appliedSelection.m(list)
                Unit
            }
        }
    }
}

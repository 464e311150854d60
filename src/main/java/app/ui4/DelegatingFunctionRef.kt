// SuspendFunction is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui4

import app.charge.ui.ActionLambda
import app.store.ErrorReporter
import app.store.KeyValueStore
import app.network.errors.ErrorAdapterFactory
import focus.FocusState
import focus.FocusedState
import focus.ViewHost
import foundation.Descriptor
import foundation.ReceiverCoroutine
import foundation.RefCollector
import geometry.RectF2
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusInteraction
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as UnfocusInteraction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import network.NetworkException
import node.NodeOps
import pinning.ActiveHandle
import platform.AutofillRoot
import reports.Report
import repository.ProviderRepository
import pelrador.ProviderOffersRepository
import kotlinx.coroutines.launch

/**
 * A function reference whose invoke runs one of four unrelated behaviours chosen by item. The
 * receiver given to the FunctionReferenceImpl constructor is the object each branch casts and acts
 * on. It is both a two-argument function and a SuspendFunction, so branch 0 can be called with a
 * continuation as its second argument.
 */
class DelegatingFunctionRef(
    arity: Int, receiver: Any?, owner: Class<*>,
    name: String, signature: String, flags: Int, @JvmField val item: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?>, SuspendFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (item) {
            // Runs loadOffers on the caller's continuation without dispatching. The returned value
            // is either the loaded result or the suspension marker; in the second case the result
            // later reaches the continuation.
            0 -> {
                val packageName = p1 as String
                val continuation = p2 as Continuation<Any?>
                val repository = (receiver as ProviderRepository) as ProviderOffersRepository
                (suspend { repository.loadOffers(packageName) }).startCoroutineUninterceptedOrReturn(continuation)
            }
            1 -> {
                val previous = p1 as FocusState
                val current = p2 as FocusState
                val self = receiver as Descriptor
                // Nothing happens unless the node is attached and focus has actually flipped. For
                // example, a change from one focused state to another focused state is ignored.
                if (self.attached) {
                    val newFocused = (current as FocusedState).isFocused()
                    if (newFocused != (previous as FocusedState).isFocused()) {
                        val onChanged = self.onFocusChanged
                        // The listener hears the new value before pinning, bounds reporting and
                        // interaction events take place.
                        onChanged?.invoke(newFocused)
                        if (newFocused) {
                            self.coroutineScope().launch(block = ReceiverCoroutine(self, null))
                            val ref = Ref.ObjectRef<Any?>()
                            // RefCollector stores what it finds into ref during observeReads. A
                            // null result leaves no handle pinned and stores null.
                            NodeOps.observeReads(self, RefCollector(ref, self))
                            val handle = ref.element as ActiveHandle?
                            handle?.pin()
                            self.pinnedHandle = handle
                            val coordinates = self.coordinates
                            if (coordinates != null && coordinates.node().attached) {
                                val provider = self.boundsObserver()
                                provider?.onCoordinates(self.coordinates)
                            }
                        } else {
                            // The handle is released before the field is cleared, because once the
                            // field is cleared nothing holds the handle to release it.
                            self.pinnedHandle?.release()
                            self.pinnedHandle = null
                            val provider = self.boundsObserver()
                            provider?.onCoordinates(null)
                        }

                        // Semantics are invalidated both when focus is gained and when it is lost.
                        NodeOps.invalidateSemantics(self)

                        val key = self.interactionSource
                        // With no interaction source, no Focus or Unfocus interactions are
                        // emitted, but all the steps above still run.
                        if (key != null) {
                            if (newFocused) {
                                val focus = self.focusInteraction
                                // Any Focus still open is closed first, so at most one Focus
                                // interaction stays outstanding. Each later Unfocus names the
                                // Focus it ends.
                                if (focus != null) {
                                    self.emit(key, UnfocusInteraction(focus))
                                    self.focusInteraction = null
                                }
                                val act = FocusInteraction()
                                self.emit(key, act)
                                self.focusInteraction = act
                            } else {
                                val focus = self.focusInteraction
                                if (focus != null) {
                                    self.emit(key, UnfocusInteraction(focus))
                                    self.focusInteraction = null
                                }
                            }
                        }
                    }
                }
                Unit
            }
            2 -> {
                val report = p1 as Report
                val ex = p2 as Throwable
                val factory = receiver as ErrorAdapterFactory
                // Only network failures are recorded. Any other throwable is dropped, and the
                // branch still returns Unit.
                if (ex is NetworkException) {
                    val reporter = ErrorReporter.instance()
                    val configure = ActionLambda(27, report, factory)
                    val keys = KeyValueStore()
                    // ActionLambda fills the store from the report and factory. The collected
                    // values then go to the reporter together with the exception.
                    configure.invoke(keys)
                    val values = keys.builder.values
                    reporter.core.record(ex, values)
                }
                Unit
            }
            else -> {
                // Any item other than 0, 1 or 2 lands here and returns whatever onRequestFocus
                // returns.
                val host = p1 as ViewHost
                val bounds = p2 as RectF2
                AutofillRoot.onRequestFocus(receiver as AutofillRoot, host, bounds)
            }
        }
    }
}

/*
 * Pointer-input handler that runs one of five suspend blocks selected by kind, each using two
 * captured objects whose types are fixed by that kind. The general constructor takes kind and both
 * objects directly. The (MutableState, Function1) constructor always gives kind 2.
 */
package app.ui;

import app.ui.components.LambdaDispatch;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Objects are stored without checks, so a mismatch between kind and the object types shows up
     * only as a ClassCastException when invoke runs.
     */
    public PointerInputHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The function is stored in first and the flag in second, the reverse of the parameter order,
     * which is the layout case 2 reads.
     */
    public PointerInputHandler(MutableState flag, Function1 function) {
        this.kind = 2;
        this.second = flag;
        this.first = function;
    }

    // Each kind runs a different gesture block; a suspended result is passed through, otherwise Unit.
    @Override
    public final Object invoke(j1.w_2 scope, Continuation continuation) {
        switch (kind) {
            case 0:
                // Kind 0 needs first to be a MutableFloatState and second to be a MutableState.
                // Both go, together with the scope, into a LambdaDispatch tagged 2.
                MutableFloatState scaleSource = (MutableFloatState)first;
                MutableState flag = (MutableState)second;
                Object result = g0.y1_2.d(scope, new LambdaDispatch(scope, scaleSource, flag, 2), null, continuation, 14);
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != singletons) {
                    result = Unit.a;
                }
                if (result != singletons) {
                    result = Unit.a;
                }
                return result;
            case 1:
                Continuation completion = continuation;
                j1.w_2 scope2 = scope;
                // Kind 1 reads u0 from first and requires second to be a T5.y_2. The task it
                // builds is given the caller's coroutine context.
                Qc.h_2 source = ((g0.L1_2)first).u0;
                T5.y_2 tagged = (T5.y_2)second;
                CoroutineContext parent = completion.getContext();
                g0.G1_2 task = new g0.G1_2(parent, tagged, source, null);
                // The scope must be a j1.I_2 here, or the cast fails before any work starts.
                Object result2 = ((j1.I_2)scope2).K0(task, completion);
                CoroutineSingletons singletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result2 != singletons2) {
                    result2 = Unit.a;
                }
                if (result2 != singletons2) {
                    result2 = Unit.a;
                }
                return result2;
            case 2:
                MutableState flag2 = (MutableState)second;
                Function1 function = (Function1)first;
                // Kind 2 wraps the flag and the function together and passes them in the third
                // argument slot, whereas kind 0 passed its wrapper in the second.
                Object result3 = g0.y1_2.d(scope, null, new t0.j(1, flag2, function), continuation, 7);
                CoroutineSingletons singletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result3 != singletons3) {
                    result3 = Unit.a;
                }
                if (result3 != singletons3) {
                    result3 = Unit.a;
                }
                return result3;
            case 3:
                t0.r0_2 store = (t0.r0_2)first;
                x0.V_2 record = (x0.V_2)second;
                // coroutineScope suspends until every child coroutine started inside it has
                // finished, so this branch returns only after the whole block completes or is
                // cancelled.
                Object result4 = CoroutineScopeKt.coroutineScope(new t0.M_2(scope, store, record, null), continuation);
                CoroutineSingletons singletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result4 != singletons4) {
                    result4 = Unit.a;
                }
                if (result4 != singletons4) {
                    result4 = Unit.a;
                }
                return result4;
            default:
                Continuation completion5 = continuation;
                j1.w_2 scope5 = scope;
                // The default branch also requires the scope to be a j1.I_2, and it expects first
                // and second to be a t2.a_2 and a t0.r0_2.
                j1.I_2 context = (j1.I_2)scope5;
                q1.Z0_2 coordinates = p1.o_2.g(context).A0;
                I5.f_2 counter = new I5.f_2(coordinates);
                t2.a_2 logger2 = (t2.a_2)first;
                Object result5 = g0.R0_2.b(scope5, new x0.t_2(logger2, counter, (t0.r0_2)second, null), completion5);
                CoroutineSingletons singletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result5 != singletons5) {
                    result5 = Unit.a;
                }
                if (result5 != singletons5) {
                    result5 = Unit.a;
                }
                return result5;
        }
    }
}

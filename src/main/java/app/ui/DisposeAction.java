/*
 * DisposableEffectResult whose dispose undoes one of several registrations, picked by kind, using
 * the two objects held in first and second. Each kind casts those objects to its own expected
 * types, so the creator must pair kind with matching objects or dispose fails with
 * ClassCastException. Kinds 0 through 13 have their own branches, and every other value goes to
 * the default branch.
 */
package app.ui;


import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CancellableContinuation;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;

    public DisposeAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void dispose() {
        Object obj = this.first;
        Object obj2 = this.second;
        int i = this.kind;
        switch (i) {
            case 0: {
                ((Context) obj).unregisterReceiver((ComposeUiHelper) obj2);
                t2.a_2 logger = xd.a_2.a;
                Object[] objArr = new Object[0];
                logger.getClass();
                t2.a_2.o(objArr);
                return;
            }
            case 1:
                ((LifecycleOwner) obj).getLifecycle().b((R2.d_2) obj2);
                return;
            case 2:
                ((NavBackStackEntry) obj).h0.j.b((Y2.k_2) obj2);
                return;
            case 3:
                // Kind 3 reads the current list from the State at disposal time and passes every
                // entry, in list order, to the same call on second. An empty list does nothing.
                for (NavBackStackEntry entry : (List<NavBackStackEntry>) ((State) obj).getValue()) {
                    ((Y2.i) obj2).b().c(entry);
                }
                return;
            case 4:
                ((CancellableContinuation) obj).cancel(new CancellationException("disposed"));
                ((MutableState) obj2).setValue(null);
                return;
            case 5:
                ((animation.N_2) obj).a.j((animation.J_2) obj2);
                return;
            case 6:
                ((animation.E0_2) obj).j.remove((animation.E0_2) obj2);
                return;
            case 7: {
                animation.E0_2 owner = (animation.E0_2) obj;
                a0.z0 z0Var = (a0.z0) obj2;
                owner.getClass();
                a0.y0 y0Var = (a0.y0) z0Var.b.getValue();
                // Nothing is removed when the held value is null.
                if (y0Var != null) {
                    owner.i.remove(y0Var.X);
                    return;
                }
                return;
            }
            case 8:
                ((animation.E0_2) obj).i.remove((animation.C0_2) obj2);
                return;
            case 9: {
                k0.z0 z0Var2 = (k0.z0) obj;
                View view = (View) obj2;
                // Kind 9 keeps a use count in t, and each dispose lowers it by one. Only the
                // dispose that reaches zero makes the two null-argument calls on the view and
                // removes the attach-state listener u; earlier disposals leave the view untouched.
                int i2 = z0Var2.t - 1;
                z0Var2.t = i2;
                if (i2 == 0) {
                    WeakHashMap weakHashMap = o2.P_2.a;
                    o2.H_2.l(view, null);
                    o2.P_2.o(view, null);
                    view.removeOnAttachStateChangeListener(z0Var2.u);
                    return;
                }
                return;
            }
            case 10:
                ((o0.l0_2) obj).c.k(obj2);
                return;
            case 11:
                ((Context) obj).getApplicationContext().unregisterComponentCallbacks((q1.N_2) obj2);
                return;
            case 12:
                ((Context) obj).getApplicationContext().unregisterComponentCallbacks((q1.O_2) obj2);
                return;
            case 13: {
                MutableState mutableState = (MutableState) obj;
                i0.m_2 current = (i0.m_2) mutableState.getValue();
                // Kind 13 acts only when the state holds a value. It wraps that value in a new
                // i0.l_2, hands it to the interaction source when one was given, and then sets the
                // state to null, so a second dispose finds null and does nothing.
                if (current != null) {
                    i0.l_2 exit = new i0.l_2(current);
                    MutableInteractionSource source = (MutableInteractionSource) obj2;
                    if (source != null) {
                        source.b(exit);
                    }
                    mutableState.setValue(null);
                    return;
                }
                return;
            }
            default:
                ((t0.M0_2) obj).c.remove((Function1) obj2);
                return;
        }
    }
}

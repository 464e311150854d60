package app.flow;


import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v0.s_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Serves several LocationState callbacks; which picks the branch and must match the case numbers
 * below.
 */
public final class StateLambda implements Function0 {
    public final int switching_field;
    public final LocationState this$0;

    public StateLambda(LocationState state, int which) {
        this.switching_field = which;
        this.this$0 = state;
    }

    @java.lang.Override()
    public final java.lang.Object invoke() {
        int which = switching_field;
        p5.a_2 options = p5.b_2.a;
        s_2 api = G5.c_2.i;
        LocationState state = this$0;
        switch (which) {
            case 0:
                // True only while the current state is an ErrorState and the enabled flag is set;
                // a null flag throws on unboxing.
                return state.currentState.getValue() instanceof ErrorState && (Boolean) state.enabledState.getValue();
            case 1:
                {
                    Context context = state.context;
                    int libraryValue = N5.f_2.a;
                    return new G5.c_2(context, api, options, p5.f_2.b);
                }
            case 2:
                {
                    Context context = state.context;
                    int libraryValue = N5.f_2.a;
                    return new G5.f_2(context, api, options, p5.f_2.b);
                }
            case 3:
                // The precise permission wins over the approximate one
                return state.precisePermission.a() instanceof V3.j ? PreciseLocation.INSTANCE : state.approximatePermission.a() instanceof V3.j ? ApproximateLocation.INSTANCE : NoLocationPermission.INSTANCE;
            // Any other value hands the state's scope and a RefreshLambda to launch, then returns
            // Unit.
            default:
                {
                    BuildersKt.launch(state.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshLambda(state, null));
                    return Unit.INSTANCE;
                }
        }
    }
}

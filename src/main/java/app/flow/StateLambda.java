/*
 * Function0 that computes one value from a LocationState, selected by switching_field. The values
 * are whether the current state is an error while location is enabled, a fused location client, a
 * settings client, the permission level, or a launched refresh. Each call re-reads the state's
 * current values, so the result reflects the moment of invocation and not the moment of
 * construction.
 */
package app.flow;


import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.location2.RationaleNotNeeded;
import com.google.android.gms.location.LocationServices;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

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
        LocationState state = this$0;
        switch (which) {
            case 0:
                // The && short-circuits, so location enabled is read only when the current state
                // is an ErrorState.
                return state.currentState.getValue() instanceof ErrorState && state.getLocationEnabled().getValue();
            case 1:
                {
                    // Cases 1 and 2 ask LocationServices for a client from the state's Context on
                    // each invocation.
                    Context context = state.getContext();
                    return LocationServices.getFusedLocationProviderClient(context);
                }
            case 2:
                {
                    Context context = state.getContext();
                    return LocationServices.getSettingsClient(context);
                }
            case 3:
                // The precise permission wins over the approximate one
                return state.getFinePermissionState().getRationaleState() instanceof RationaleNotNeeded ? PreciseLocation.INSTANCE : state.getCoarsePermissionState().getRationaleState() instanceof RationaleNotNeeded ? ApproximateLocation.INSTANCE : NoLocationPermission.INSTANCE;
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

/*
 * Adapts a station-detail action to a no-argument callback: invoking it builds an action for the
 * captured station and passes it to the captured one-argument callback, with selector choosing
 * which action is built.
 */
package app.dispatch;

import app.map3.GetSupportAction;
import app.map3.ShareStationAction;
import app.map3.StationDetailUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda implements Function0 {
    public final int selector;
    public final StationDetailUI station;
    public final Function1 callback;

    public CallbackLambda(StationDetailUI station, Function1 function1, int i) {
        this.selector = i;
        this.station = station;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 both build the support action; every other value, negatives included,
        // falls through to the share action.
        switch (this.selector) {
            case 0:
                this.callback.invoke(StationActions.support(this.station));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(StationActions.support(this.station));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(StationActions.share(this.station));
                return Unit.INSTANCE;
        }
    }
}

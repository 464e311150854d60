/*
 * Turns a captured string into a callback event. Selector 0 wraps the string in a start-charging
 * action before passing it on, while any other selector hands the raw string to the callback; both
 * return Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventLambda implements Function0 {
    public final Function1 callback;
    public final String value;
    public final int selector;

    public EventLambda(int i, String str, Function1 function1) {
        this.selector = i;
        this.callback = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.callback.invoke(StationActionsKt.startChargingAction(this.value));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}

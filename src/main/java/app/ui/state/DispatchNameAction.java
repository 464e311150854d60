/*
 * Zero-argument action that maps its stored ChargePoint through ChargePointIds.idOf and hands the
 * result to the callback, returning Unit; every mode value does the same.
 */
package app.ui.state;

import app.charging2.ChargePoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Action: takes the charge point's id (a ChargePointId) and
 * dispatches it through the given callback.
 */
public final class DispatchNameAction implements Function0 {

    public final int mode;
    public final Function1 callback;
    public final ChargePoint source;

    public DispatchNameAction(Function1 callback, ChargePoint source, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                // The id is computed on each invoke, so repeated calls run idOf again rather than
                // reusing an earlier result.
                Object ref = ChargePointIds.idOf(source);
                callback.invoke(ref);
                return Unit.INSTANCE;
            }
            default: {
                Object ref = ChargePointIds.idOf(source);
                callback.invoke(ref);
                return Unit.INSTANCE;
            }
        }
    }
}

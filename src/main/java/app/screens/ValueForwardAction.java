/*
 * A zero-argument callback that passes data from a stored ChargingCard to a stored one-argument
 * callback. Mode 0 passes the card's id, and every other mode passes the card itself.
 */
package app.screens;

import app.charging4.ChargingCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueForwardAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final ChargingCard card;

    /**
     * The callback must accept the type the mode sends: a String for mode 0, a ChargingCard
     * otherwise. Function1 is unchecked, so a mismatch fails only inside the callback.
     */
    public ValueForwardAction(Function1 function1, ChargingCard chargingCard, int i) {
        this.mode = i;
        this.callback = function1;
        this.card = chargingCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The id is read when the action runs, not when it is built.
                String id = this.card.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
            }
            case 1:
                this.callback.invoke(this.card);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.card);
                return Unit.INSTANCE;
        }
    }
}

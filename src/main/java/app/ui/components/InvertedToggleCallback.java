/*
 * When invoked, calls a captured Function1 with the negation of a captured boolean, so a stored
 * true reports false and a stored false reports true; both kind branches do the same.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvertedToggleCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final boolean value;

    public InvertedToggleCallback(Function1 function1, boolean z, int i) {
        this.kind = i;
        this.callback = function1;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            this.callback.invoke(!this.value);
            return Unit.INSTANCE;
        } else {
            this.callback.invoke(!this.value);
            return Unit.INSTANCE;
        }
    }
}

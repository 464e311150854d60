/*
 * Sets the flag of a captured ToggleState to true when invoked, and returns Unit. Every kind, 0 to
 * 6 and any other value, makes the same call, so kind does not change the result. Repeated calls
 * leave the flag true.
 */
package app.dispatch;

import app.ui.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrueSetter implements Function0 {
    public final int kind;
    /**
     * The ToggleState is shared with the code that created this object, so the write lands on that
     * same instance.
     */
    public final ToggleState state;

    public TrueSetter(ToggleState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setFlag(true);
                return Unit.INSTANCE;
            case 1:
                this.state.setFlag(true);
                return Unit.INSTANCE;
            case 2:
                this.state.setFlag(true);
                return Unit.INSTANCE;
            case 3:
                this.state.setFlag(true);
                return Unit.INSTANCE;
            case 4:
                this.state.setFlag(true);
                return Unit.INSTANCE;
            case 5:
                this.state.setFlag(true);
                return Unit.INSTANCE;
            case 6:
                this.state.setFlag(true);
                return Unit.INSTANCE;
            default:
                this.state.setFlag(true);
                return Unit.INSTANCE;
        }
    }
}

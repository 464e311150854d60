/*
 * Runs a dismiss callback and then hides the shared ToggleState by setting its flag to false.
 * Every kind runs the same two steps, so kind does not change the behavior.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndHideLambda implements Function0 {
    public final int kind;
    public final Function0 onDismiss;
    public final ToggleState visibilityState;

    /**
     * The parameter order differs from the field order, and kind comes last.
     */
    public DismissAndHideLambda(Function0 onDismiss, ToggleState visibilityState, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke() {
        // onDismiss runs before the flag is cleared, so the callback still sees the visible state.
        // If the callback throws, the flag stays set.
        switch (kind) {
            case 0:
            Function0 onClick = this.onDismiss;
            onClick.invoke();
            this.visibilityState.setFlag(false);
            return Unit.INSTANCE;
            case 1:
            Function0 onClick2 = this.onDismiss;
            onClick2.invoke();
            this.visibilityState.setFlag(false);
            return Unit.INSTANCE;
            default:
            Function0 onClick3 = this.onDismiss;
            onClick3.invoke();
            this.visibilityState.setFlag(false);
            return Unit.INSTANCE;
        }
    }
}

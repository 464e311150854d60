package app.backpress;

import runtime.MutableBooleanState;

import activity.BackCallback;

import kotlin.jvm.functions.Function0;

public final class ComposeBackCallback extends BackCallback {
    public final MutableBooleanState enabledProvider;

    public ComposeBackCallback(MutableBooleanState state, boolean initialState) {
        super(initialState);
        this.enabledProvider = state;
    }

    /**
     * The handler is read from state on each press, so the latest lambda runs.
     */
    public void handleOnBackPressed() {
        ((Function0) this.enabledProvider.getValue()).invoke();
    }
}

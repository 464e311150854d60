package app.backpress;

import runtime.StateValue;

public abstract class ComposeStateHolder {
    /**
     * A single shared state, created once and starting at StateDefaults.DEFAULT.
     */
    public static final StateValue defaultState = new StateValue(StateDefaults.DEFAULT);
}

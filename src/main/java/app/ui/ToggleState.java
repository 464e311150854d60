package app.ui;

public final class ToggleState {
    public final E0.o0_2 state;

    public ToggleState() {
        // The flag starts false until setFlag, or a direct write to the public state, changes it.
        this.state = E0.c_2.k(Boolean.FALSE);
    }

    public final void setFlag(boolean value) {
        state.setValue(value);
    }
}

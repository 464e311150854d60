package app.screens;

import kotlin.jvm.functions.Function0;

import p0.H_2;

public final class IntProvider implements Function0 {
    public final int mode;
    public final H_2 state;

    public IntProvider(H_2 state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Both modes return the current H_2 value boxed as an Integer.
                return Integer.valueOf(this.state.j());
            default:
                return Integer.valueOf(this.state.j());
        }
    }
}

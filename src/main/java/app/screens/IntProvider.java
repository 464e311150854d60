/*
 * A zero-argument supplier that reads the pager's current page on each call, so the value follows
 * page changes rather than being captured once.
 */
package app.screens;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

public final class IntProvider implements Function0 {
    public final int mode;
    public final PagerState state;

    /**
     * The int becomes mode, which has no effect on the result.
     */
    public IntProvider(PagerState state, int i) {
        this.mode = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Both modes return the current page boxed as an Integer.
                return Integer.valueOf(this.state.getCurrentPage());
            default:
                return Integer.valueOf(this.state.getCurrentPage());
        }
    }
}

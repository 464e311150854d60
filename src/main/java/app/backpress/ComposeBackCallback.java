/*
 * Back callback whose press handler reads a Function0 from the MutableState at press time and
 * invokes it, so the most recently stored lambda runs.
 */
package app.backpress;


import activity.BackCallback;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ComposeBackCallback extends BackCallback {
    public final MutableState enabledProvider;

    public ComposeBackCallback(MutableState state, boolean initialState) {
        super(initialState);
        this.enabledProvider = state;
    }

    public void handleOnBackPressed() {
        ((Function0) this.enabledProvider.getValue()).invoke();
    }
}

/*
 * Disposal result that tells an AnimatorState it has left composition, then notifies its
 * transition state. Every kind value takes the same steps, in that order.
 */
package animation;

import androidx.compose.runtime.DisposableEffectResult;


public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final AnimatorState animator;

    public DisposeAction(AnimatorState animatorState, int kind) {
        this.kind = kind;
        this.animator = animatorState;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                AnimatorState animatorState = this.animator;
                animatorState.onDisposed();
                animatorState.transitionState.onRemoved();
                return;
            default:
                AnimatorState animatorState2 = this.animator;
                animatorState2.onDisposed();
                animatorState2.transitionState.onRemoved();
                return;
        }
    }
}

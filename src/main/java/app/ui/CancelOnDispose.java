/*
 * Acts as the pause-or-dispose result of a lifecycle resume/pause effect, cancelling the stored
 * continuation when the effect pauses or leaves composition.
 */
package app.ui;

import kotlinx.coroutines.CancellableContinuation;
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

public final class CancelOnDispose implements LifecyclePauseOrDisposeEffectResult {
    public final CancellableContinuation continuation;

    public CancelOnDispose(LifecycleResumePauseEffectScope coroutineContext, CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void runPauseOrOnDisposeEffect() {
        // Cancels with no cause; if the continuation has already completed, the call has no
        // effect.
        continuation.cancel(null);
    }
}

/*
 * Pause-or-dispose effect result whose runPauseOrOnDisposeEffect body is empty, so invoking it
 * does nothing.
 */
package app.flow;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

public final class NoOpListener implements LifecyclePauseOrDisposeEffectResult {

    @java.lang.Override()
    public final void runPauseOrOnDisposeEffect() {
    }
}

package app.map3;

import timeout.TimeoutJob;

import kotlinx.coroutines.DisposableHandle;
import lifecyclecompose.LifecycleHandle;

import java.util.concurrent.CancellationException;

public final class StopCallbackHandler implements DisposableHandle {
    public final TimeoutJob continuation;

    public StopCallbackHandler(LifecycleHandle handle, TimeoutJob timeoutJob) {
        this.continuation = timeoutJob;
    }

    @Override
    public final void dispose() {
        CancellationException cause = new CancellationException("stopped or disposed");
        this.continuation.cancel(cause);
    }
}

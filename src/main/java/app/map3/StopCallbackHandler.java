/*
 * Disposable handle whose dispose cancels the captured Job with a CancellationException. Any work
 * in that Job ends when the handle is released.
 */
package app.map3;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.DisposableHandle;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.CancellationException;

public final class StopCallbackHandler implements DisposableHandle {
    public final Job continuation;

    public StopCallbackHandler(Lifecycle handle, Job timeoutJob) {
        this.continuation = timeoutJob;
    }

    @Override
    public final void dispose() {
        CancellationException cause = new CancellationException("stopped or disposed");
        this.continuation.cancel(cause);
    }
}

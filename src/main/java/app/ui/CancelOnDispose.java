package app.ui;

import kotlinx.coroutines.CancellableContinuation;

public final class CancelOnDispose implements R2.h_2 {
    public final CancellableContinuation continuation;

    /**
     * The coroutine context is not stored; only the continuation is kept.
     */
    public CancelOnDispose(R2.i coroutineContext, CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a() {
        continuation.j(null);
    }
}

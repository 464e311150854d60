package app.ui;

public final class CancelOnDispose implements R2.h_2 {
    public final Oc.G_2 continuation;

    /**
     * The coroutine context is not stored; only the continuation is kept.
     */
    public CancelOnDispose(R2.i coroutineContext, Oc.G_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void a() {
        continuation.j(null);
    }
}

/*
 * Function1 that resumes a held CancellableContinuation when invoked and returns Unit;
 * switching_field picks what the continuation receives.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeLambda implements Function1 {
    public final int switching_field;
    public final CancellableContinuation continuation;

    public ResumeLambda(CancellableContinuation continuation, int which) {
        this.switching_field = which;
        this.continuation = continuation;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object value) {
        int which = switching_field;
        CancellableContinuation cont = continuation;
        switch (which) {
            // With 0 the invoked argument reaches the continuation unchanged, as its resume value.
            case 0:
                {
                    cont.resumeWith(value);
                    return Unit.INSTANCE;
                }
            // Every value other than 0 discards the argument and resumes with Unit instead.
            default:
                {
                    Unit unit = Unit.INSTANCE;
                    cont.resumeWith(unit);
                    return unit;
                }
        }
    }
}

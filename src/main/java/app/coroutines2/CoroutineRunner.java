/*
 * Starts a suspending block as a coroutine and routes any start-up failure to its completion.
 * runCoroutine builds a continuation from the block, receiver and completion, wraps it with its
 * context's interceptor, and passes it to ResumeHelper.complete with Unit. On any throwable, the
 * completion is resumed with the failure and the same throwable is rethrown unchecked.
 */
package app.coroutines2;

import timeout.ComposableThunk;
import timeout.TimeoutContinuation;

import coroutines.ResumeHelper;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineRunner {

    /**
     * Starts the block for the receiver. A failure is passed to the completion
     * (unwrapped from a {@link ComposableThunk}) and then rethrown.
     */
    public static void runCoroutine(Function2 block, TimeoutContinuation receiver, TimeoutContinuation completion) {
        try {
            Continuation continuation = IntrinsicsKt.intercepted(
                    IntrinsicsKt.a(receiver, completion, block));
            Unit result = Unit.INSTANCE;
            int resultTag = Result.Y;
            ResumeHelper.complete(result, continuation);
        } catch (Throwable throwable) {
            Throwable cause = throwable;
            if (throwable instanceof ComposableThunk) {
                cause = ((ComposableThunk) throwable).cause;
            }
            int resultTag = Result.Y;
            // The completion is failed before the rethrow, so both it and the caller observe the
            // error.
            completion.resumeWith(ResultKt.createFailure(cause));
            throw sneakyThrow(cause);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}

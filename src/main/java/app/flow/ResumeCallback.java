/*
 * Bridges Retrofit call callbacks and Play services failure listeners into a suspended coroutine
 * by resuming the held CancellableContinuation. A successful response resumes it with the body. An
 * unsuccessful response, a transport failure or a task exception resumes it with a Result failure
 * built by ResultKt.createFailure. The continuation and switching_field are fixed at construction,
 * and every callback resumes that same continuation.
 */
package app.flow;

import app.errors2.TypedMessageException;

import kotlin.ResultKt;

import retrofit2.Response;
import kotlinx.coroutines.CancellableContinuation;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Callback;
import com.google.android.gms.tasks.OnFailureListener;

public final class ResumeCallback implements OnFailureListener, Callback {
    public final int switching_field;
    public final CancellableContinuation continuation;

    public ResumeCallback(CancellableContinuation continuation, int which) {
        this.switching_field = which;
        this.continuation = continuation;
    }

    /**
     * Callers must pass a TypedMessageException; any other exception type makes the cast throw
     * ClassCastException before the continuation is touched.
     */
    public void handleFailure(java.lang.Exception exception) {
        TypedMessageException typedException = (TypedMessageException) exception;
        CancellableContinuation cont = continuation;
        // Resumes only while cont.isActive() holds; otherwise the failure is dropped.
        if (cont.isActive()) {
            cont.resumeWith(ResultKt.createFailure(typedException));
        }
    }

    @java.lang.Override()
    public void onResponse(Call call, Response response) {
        boolean successful = response.isSuccessful();
        CancellableContinuation cont = continuation;
        // Retrofit's isSuccessful is true for HTTP codes 200 to 299. A 404, for example, resumes
        // with an HttpException that carries the response instead of the body.
        if (successful) {
            cont.resumeWith(response.body());
            return;
        }
        cont.resumeWith(ResultKt.createFailure(new HttpException(response)));
    }

    @java.lang.Override()
    public void onFailure(Call call, java.lang.Throwable throwable) {
        Object failure = ResultKt.createFailure(throwable);
        continuation.resumeWith(failure);
    }

    @java.lang.Override()
    public void onFailure(java.lang.Exception exception) {
        int which = switching_field;
        CancellableContinuation cont = continuation;
        switch (which) {
            case 0:
                {
                    cont.resumeWith(ResultKt.createFailure(exception));
                    return;
                }
            default:
                {
                    cont.resumeWith(ResultKt.createFailure(exception));
                    return;
                }
        }
    }
}

package app.flow;

import app.errors2.TypedMessageException;

import kotlin.ResultKt;

import ud.M_2;

/**
 * Bridges several callback styles onto one continuation; each path resumes it with a value or a
 * failure.
 */
public final class ResumeCallback implements X5.g_2, ud.g_2 {
    public final int switching_field;
    public final Oc.h_2 continuation;

    public ResumeCallback(Oc.h_2 continuation, int which) {
        this.switching_field = which;
        this.continuation = continuation;
    }

    public void handleFailure(java.lang.Exception exception) {
        // Any exception that is not a TypedMessageException throws ClassCastException here.
        TypedMessageException typedException = (TypedMessageException) exception;
        Oc.h_2 cont = continuation;
        // Resumes only while cont.w() holds; otherwise the failure is dropped.
        if (cont.w()) {
            cont.resumeWith(ResultKt.createFailure(typedException));
        }
    }

    @java.lang.Override()
    public void e(ud.d_2 call, M_2 response) {
        boolean successful = response.a.j();
        Oc.h_2 cont = continuation;
        // A response that is not successful still resumes, as a failure wrapping the whole
        // response.
        if (successful) {
            cont.resumeWith(response.b);
            return;
        }
        cont.resumeWith(ResultKt.createFailure(new ud.n_2(response)));
    }

    @java.lang.Override()
    public void m(ud.d_2 call, java.lang.Throwable throwable) {
        Object failure = ResultKt.createFailure(throwable);
        continuation.resumeWith(failure);
    }

    @java.lang.Override()
    public void onFailure(java.lang.Exception exception) {
        int which = switching_field;
        Oc.h_2 cont = continuation;
        // Both branches fail the continuation the same way, so which does not change the outcome.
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

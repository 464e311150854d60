/*
 * Wraps a coroutine context and forwards plus, minusKey, get and fold to it unchanged, keeping an
 * exception alongside.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Coroutine context that delegates to another context and carries an exception
public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext context;
    /**
     * Readable only through this field; get and fold never see it.
     */
    public final Throwable exception;

    public ExceptionContext(Throwable th, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.exception = th;
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        // Returns the delegate's result, so the sum no longer carries the exception; minusKey
        // behaves the same way.
        return this.context.plus(coroutineContext);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public Element get(Key key) {
        return this.context.get(key);
    }

    @Override
    public Object fold(Object obj, Function2 function2) {
        return this.context.fold(obj, function2);
    }
}

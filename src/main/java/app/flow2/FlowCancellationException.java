/*
 * A cancellation exception with just a message; it skips stack capture by leaving its trace empty
 * instead of calling the superclass.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

public final class FlowCancellationException extends CancellationException {
    @Override
    public Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return (Throwable) this;
    }

    public FlowCancellationException(String str) {
        super(str);
    }

}

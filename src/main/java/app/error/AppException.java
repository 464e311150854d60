/*
 * Unchecked app error with constructors for a message, a cause, or both.
 */
package app.error;

public class AppException extends RuntimeException {

    public AppException(String m) {
        // m.toString() throws NullPointerException when m is null.
        super(m.toString());
    }

    public AppException(String m, int i) {
        super(m);
    }

    public AppException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}

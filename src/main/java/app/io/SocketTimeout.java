/*
 * A Timeout that reacts to expiry by closing its socket. It also builds the SocketTimeoutException
 * that callers throw.
 */
package app.io;

import app.ui3.PaymentContractKt;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends Timeout {
    public final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    /**
     * Close failures are logged at WARNING instead of propagating, so the thread calling timedOut
     * keeps running. An AssertionError is swallowed only when isGetsockNameError matches it; any
     * other AssertionError is rethrown.
     */
    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            if (!PaymentContractKt.isGetsockNameError(e)) {
                throw e;
            }
            OkioLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (Exception e) {
            OkioLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        }
    }

    /**
     * Always returns a new SocketTimeoutException with the message timeout; the cause is attached
     * only when it is non-null.
     */
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }
}

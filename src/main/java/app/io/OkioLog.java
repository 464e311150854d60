/*
 * Holds the shared logger named okio.Okio, which SocketTimeout uses for its warnings.
 */
package app.io;

import java.util.logging.Logger;

public abstract class OkioLog {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}

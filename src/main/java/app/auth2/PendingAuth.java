/*
 * Per-account refresh state: a flag for a running request, plus responses queued behind it.
 */
package app.auth2;

import java.util.ArrayList;

public final class PendingAuth {
    public ArrayList waiters;
    public boolean inProgress;
}

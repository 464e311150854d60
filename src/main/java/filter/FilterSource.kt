package filter

import android.content.Context
import app.fenrelio.EntryLookup
import user.User
import app.remoteconfig.RemoteFlagSource as RemoteFeatureFlag

/** Holds either a filter repository ([kind] 1) or a context ([kind] 0). */
public class FilterSource {
    public val kind: Int
    /**
     * Cast according to kind; the wrong cast throws ClassCastException.
     */
    public val dependency: Any

    public constructor(filterRepo: EntryLookup) {
        kind = 1
        dependency = filterRepo
    }

    public constructor(context: Context, remoteFeatureFlag: RemoteFeatureFlag) {
        kind = 0
        dependency = context
    }

    /** The kind, as SessionManager reads it: 0 cancels the user's work on logout, 1 clears filters. */
    public val mode: Int get() = kind

    /** The dependency (a Context for kind 0, the filter repository for kind 1). */
    public val filterRepo: Any get() = dependency

    /**
     * Called after a login. Both kinds only clean up on logout (SessionManager.logout), so there
     * is nothing to do here.
     */
    public fun notifyLoggedIn(user: User) {
    }
}

package filter

import android.content.Context
import app.fenrelio.EntryLookup
import app.remoteconfig.RemoteFeatureFlag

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
}

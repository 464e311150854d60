/*
 * Immutable value holding the three quick-filter flags that the toggle actions read. Equality,
 * hashing and the text form all cover exactly these three fields.
 */
package app.filter;

import app.errors.ErrorFactory;
import util.NodeUpdater;

public final class QuickFilterState {
    public final boolean fastCharging;
    public final boolean freeSpotsOnly;
    public final boolean inNetworkOnly;

    public QuickFilterState(boolean fastCharging, boolean freeSpotsOnly, boolean inNetworkOnly) {
        this.fastCharging = fastCharging;
        this.freeSpotsOnly = freeSpotsOnly;
        this.inNetworkOnly = inNetworkOnly;
    }

    /**
     * Returns false at the first differing flag, checked in the order fastCharging, freeSpotsOnly,
     * inNetworkOnly.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (!(obj instanceof QuickFilterState)) {
                z = false;
            } else {
                QuickFilterState quickFilterState = (QuickFilterState) obj;
                if (this.fastCharging != quickFilterState.fastCharging) {
                    z = false;
                } else if (this.freeSpotsOnly != quickFilterState.freeSpotsOnly) {
                    z = false;
                } else if (this.inNetworkOnly != quickFilterState.inNetworkOnly) {
                    z = false;
                }
            }
        }
        return z;
    }

    public int hashCode() {
        // fastCharging's hash is multiplied by 31 and combined with freeSpotsOnly by
        // NodeUpdater.combineHash. inNetworkOnly's hash is then added, so equal states always hash
        // alike.
        return (Boolean.hashCode(this.inNetworkOnly) + NodeUpdater.combineHash(Boolean.hashCode(this.fastCharging) * 31, 31, this.freeSpotsOnly));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("QuickFilter(fastCharging=");
        sb.append(this.fastCharging);
        sb.append(", freeSpotsOnly=");
        sb.append(this.freeSpotsOnly);
        sb.append(", inNetworkOnly=");
        // ErrorFactory.appendAndBuild receives the builder, the last flag and the closing
        // parenthesis to finish the string.
        return ErrorFactory.appendAndBuild(sb, this.inNetworkOnly, ")");
    }
}

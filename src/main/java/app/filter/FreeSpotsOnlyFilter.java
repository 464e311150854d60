/*
 * Immutable AddressRewriter holding a single freeSpotsOnly flag; two instances are equal exactly
 * when their flags match, and hashCode and toString depend on that flag alone.
 */
package app.filter;

public final class FreeSpotsOnlyFilter implements AddressRewriter {
    public final boolean freeSpotsOnly;

    public FreeSpotsOnlyFilter(boolean freeSpotsOnly) {
        this.freeSpotsOnly = freeSpotsOnly;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (!(obj instanceof FreeSpotsOnlyFilter)) {
                z = false;
            } else if (this.freeSpotsOnly != ((FreeSpotsOnlyFilter) obj).freeSpotsOnly) {
                z = false;
            }
        }
        return z;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals.
        return Boolean.hashCode(this.freeSpotsOnly);
    }

    public String toString() {
        return "FreeSpotsOnly(freeSpotsOnly=" + this.freeSpotsOnly + ")";
    }
}

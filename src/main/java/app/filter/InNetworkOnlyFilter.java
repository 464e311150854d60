/*
 * Immutable AddressRewriter holding a single inNetworkOnly flag; two instances are equal exactly
 * when their flags match, and hashCode and toString depend on that flag alone.
 */
package app.filter;

public final class InNetworkOnlyFilter implements AddressRewriter {
    public final boolean inNetworkOnly;

    public InNetworkOnlyFilter(boolean inNetworkOnly) {
        this.inNetworkOnly = inNetworkOnly;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (!(obj instanceof InNetworkOnlyFilter)) {
                z = false;
            } else if (this.inNetworkOnly != ((InNetworkOnlyFilter) obj).inNetworkOnly) {
                z = false;
            }
        }
        return z;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals.
        return Boolean.hashCode(this.inNetworkOnly);
    }

    public String toString() {
        return "InNetworkOnly(inNetworkOnly=" + this.inNetworkOnly + ")";
    }
}

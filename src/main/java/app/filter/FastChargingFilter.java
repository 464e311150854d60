/*
 * Immutable AddressRewriter holding a single fastCharging flag; two instances are equal exactly
 * when their flags match, and hashCode and toString depend on that flag alone.
 */
package app.filter;

public final class FastChargingFilter implements AddressRewriter {
    public final boolean fastCharging;

    public FastChargingFilter(boolean fastCharging) {
        this.fastCharging = fastCharging;
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this != obj) {
            if (!(obj instanceof FastChargingFilter)) {
                z = false;
            } else if (this.fastCharging != ((FastChargingFilter) obj).fastCharging) {
                z = false;
            }
        }
        return z;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals.
        return Boolean.hashCode(this.fastCharging);
    }

    public String toString() {
        return "FastCharging(fastCharging=" + this.fastCharging + ")";
    }
}

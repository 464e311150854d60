/*
 * Pairs two int color values in an immutable holder with value-based equals, hashCode and
 * toString, so equal pairs are interchangeable.
 */
package app.charging4;

public final class BrandingColors {
    public final int primary;
    public final int secondary;
    
    public BrandingColors(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrandingColors)) return false;
        BrandingColors that = (BrandingColors) other;
        if ((this.primary != that.primary)) return false;
        if ((this.secondary != that.secondary)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Combines the fields with the 31-multiplier pattern, so order matters: (1, 2) hashes to
        // 31*1+2 = 33, while (2, 1) hashes to 63.
        int result = Integer.hashCode(this.primary);
        result = (31 * result + Integer.hashCode(this.secondary));
        return result;
    }
    
    @Override
    public String toString() {
        return "BrandingColors(primary=" + this.primary + ", secondary=" + this.secondary + ")";
    }
}

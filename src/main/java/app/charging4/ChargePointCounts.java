/*
 * Stores an available count and a total count as an immutable pair compared by value; the
 * constructor keeps both numbers exactly as they are passed in.
 */
package app.charging4;

public final class ChargePointCounts {
    public final int availableCount;
    public final int totalCount;
    
    public ChargePointCounts(int availableCount, int totalCount) {
        this.availableCount = availableCount;
        this.totalCount = totalCount;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargePointCounts)) return false;
        ChargePointCounts that = (ChargePointCounts) other;
        if ((this.availableCount != that.availableCount)) return false;
        if ((this.totalCount != that.totalCount)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the result is 31*available+total; for 3 of
        // 10 that is 103, and int overflow simply wraps.
        int result = Integer.hashCode(this.availableCount);
        result = (31 * result + Integer.hashCode(this.totalCount));
        return result;
    }
    
    @Override
    public String toString() {
        return "ChargePointCounts(availableCount=" + this.availableCount + ", totalCount=" + this.totalCount + ")";
    }
}

/*
 * Holds six fixed elevation steps in Dp units, from level0 to level5. Equality, hashing and text
 * form all use every level in the same order.
 */
package app.theme;


public final class AppElevation {
    public final float level0;
    public final float level1;
    public final float level2;
    public final float level3;
    public final float level4;
    public final float level5;

    /**
     * The steps are 0, 1, 3, 6, 8 and 12, rising with each level. Every instance therefore carries
     * the same values.
     */
    public AppElevation() {
        this.level0 = (float) 0.0;
        this.level1 = (float) 1.0;
        this.level2 = (float) 3.0;
        this.level3 = (float) 6.0;
        this.level4 = (float) 8.0;
        this.level5 = (float) 12.0;
    }

    /**
     * Compares all six levels in order as Dp values; any one mismatch gives false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppElevation) {
                AppElevation appElevation = (AppElevation) obj;
                if (Float.compare(this.level0, appElevation.level0) == 0 && Float.compare(this.level1, appElevation.level1) == 0 && Float.compare(this.level2, appElevation.level2) == 0 && Float.compare(this.level3, appElevation.level3) == 0 && Float.compare(this.level4, appElevation.level4) == 0 && Float.compare(this.level5, appElevation.level5) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses Horner form: ((((level0*31+level1)*31+level2)*31+level3)*31+level4)*31+level5. It
        // reads the same fields as equals, so equal objects hash alike.
        return Float.hashCode(this.level5) + (Float.hashCode(this.level4) + (Float.hashCode(this.level3) + (Float.hashCode(this.level2) + (Float.hashCode(this.level1) + Float.hashCode(this.level0) * 31) * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        // Each float gets ".dp" appended, so level2 prints as "3.0.dp".
        String s = this.level0 + ".dp";
        String s2 = this.level1 + ".dp";
        String s3 = this.level2 + ".dp";
        String s4 = this.level3 + ".dp";
        String s5 = this.level4 + ".dp";
        String s6 = this.level5 + ".dp";
        StringBuilder sb = new StringBuilder("AppElevation(level0=").append(s).append(", level1=").append(s2).append(", level2=");
        sb.append(s3).append(", level3=").append(s4).append(", level4=");
        return sb.append(s5).append(", level5=").append(s6).append(")").toString();
    }
}

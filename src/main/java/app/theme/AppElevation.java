package app.theme;

import H3.G_2;


import a7.k_2;

import u.p_2;
import androidx.compose.ui.unit.Dp;

public final class AppElevation {
    public final float level0;
    public final float level1;
    public final float level2;
    public final float level3;
    public final float level4;
    public final float level5;

    /**
     * Fixed elevation steps 0, 1, 3, 6, 8 and 12; every instance holds these same values.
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
     * Compares all six levels in order with f_2.a; any one mismatch gives false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppElevation) {
                AppElevation appElevation = (AppElevation) obj;
                if (f_2.a(this.level0, appElevation.level0) && f_2.a(this.level1, appElevation.level1) && f_2.a(this.level2, appElevation.level2) && f_2.a(this.level3, appElevation.level3) && f_2.a(this.level4, appElevation.level4) && f_2.a(this.level5, appElevation.level5)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash folds level0 through level5, starting from level0 times 31.
        return Float.hashCode(this.level5) + G_2.c(this.level4, G_2.c(this.level3, G_2.c(this.level2, G_2.c(this.level1, Float.hashCode(this.level0) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        String s = f_2.c(this.level0);
        String s2 = f_2.c(this.level1);
        String s3 = f_2.c(this.level2);
        String s4 = f_2.c(this.level3);
        String s5 = f_2.c(this.level4);
        String s6 = f_2.c(this.level5);
        // The text is built in pieces; label order must follow the value order s to s6.
        StringBuilder sb = p_2.h("AppElevation(level0=", s, ", level1=", s2, ", level2=");
        k_2.x(sb, s3, ", level3=", s4, ", level4=");
        return k_2.p(sb, s5, ", level5=", s6, ")");
    }
}

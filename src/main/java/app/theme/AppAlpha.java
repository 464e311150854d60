package app.theme;

import H3.G_2;

public final class AppAlpha {
    // All alpha values are fixed, so every instance equals every other one.
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppAlpha) {
                if (Float.compare(0.0f, 0.0f) == 0 && Float.compare(0.38f, 0.38f) == 0 && Float.compare(0.6f, 0.6f) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash uses only the fixed alpha constants, so every instance gets the same hash, matching
     * equals.
     */
    public final int hashCode() {
        return Float.hashCode(0.6f) + G_2.c(0.38f, Float.hashCode(0.0f) * 31, 31);
    }

    public final String toString() {
        return "AppAlpha(transparent=0.0, disabled=0.38, dimmed=0.6)";
    }
}

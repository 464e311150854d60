package app.theme;

public final class AppAlpha {
    /** Alpha of content that is hidden but keeps its place. */
    public final float getTransparent() {
        return 0.0f;
    }

    /** Alpha of disabled content. */
    public final float getDisabled() {
        return 0.38f;
    }

    /** Alpha of dimmed (medium-emphasis) content. */
    public final float getSecondary() {
        return 0.6f;
    }

    public final float getDimmed() {
        return 0.6f;
    }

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
        return Float.hashCode(0.6f) + (Float.hashCode(0.0f) * 31 + Float.hashCode(0.38f)) * 31;
    }

    public final String toString() {
        return "AppAlpha(transparent=0.0, disabled=0.38, dimmed=0.6)";
    }
}

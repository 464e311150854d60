package app.res;

/**
 * Styleable attribute ids.
 */
public abstract class ThemeAttrs {

    public static final int[] attributeIds;

    static {
        // Ids stay in ascending order, as obtainStyledAttributes expects. An attribute's position
        // here is its index in the resulting TypedArray, so do not reorder the entries.
        attributeIds = new int[]{
                16843071,
                16843072,
                2130968749,
                2130968750,
                2130968751,
                2130968753,
                2130968754,
                2130968755,
                2130968919,
                2130968920,
                2130968922,
                2130968923,
                2130968925
        };
    }
}

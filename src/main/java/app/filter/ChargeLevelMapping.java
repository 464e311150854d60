/*
 * Builds a table with one int slot per ChargeLevel constant, setting slot 0 to 1 and leaving every
 * other slot at 0.
 */
package app.filter;

import app.map3.ChargeLevel;

public abstract class ChargeLevelMapping {
    public static final int[] $SwitchMap$app$map3$ChargeLevel;

    static {
        int[] mapping = new int[ChargeLevel.values().length];
        try {
            ChargeLevel level = ChargeLevel.CRITICAL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$map3$ChargeLevel = mapping;
    }
}

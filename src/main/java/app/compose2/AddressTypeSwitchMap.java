/*
 * Maps each AddressType ordinal to a switch case number, SHIPPING to 1 and BILLING to 2, with 0
 * for any other constant; a constant missing at run time is skipped through the NoSuchFieldError
 * catches.
 */
package app.compose2;

import de.syletec.ladeapp.model.AddressType;

public abstract class AddressTypeSwitchMap {
    public static final int[] $SwitchMap$de$syletec$ladeapp$model$AddressType;

    static {
        int[] ordinals = new int[AddressType.values().length];
        try {
            ordinals[AddressType.SHIPPING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AddressType.BILLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$syletec$ladeapp$model$AddressType = ordinals;
    }
}

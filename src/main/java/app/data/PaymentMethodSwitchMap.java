/*
 * Builds a switch table once, at class initialization, sized to the number of PaymentMethod
 * values. It stores case numbers 1 and 2 in its first two slots. Each store is guarded by its own
 * NoSuchFieldError catch, so a failed one leaves its slot zero.
 */
package app.data;

import app.charging4.PaymentMethod;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$app$charging4$PaymentMethod;

    static {
        int[] ordinals = new int[PaymentMethod.values().length];
        try {
            PaymentMethod method = PaymentMethod.PAYPAL;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentMethod method = PaymentMethod.PAYPAL;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$charging4$PaymentMethod = ordinals;
    }
}

/*
 * Builds at class initialization a switch table sized to PaymentType's values, with case numbers 1
 * and 2 in its first two slots. It also fills a second table, sized to OptionType's values, with 1
 * in its first slot. Each store sits in its own NoSuchFieldError guard.
 */
package app.data;

import app.options.OptionType;
import app.payment.PaymentType;

public abstract class PaymentTypeSwitchMap {
    public static final int[] $SwitchMap$app$payment$PaymentType;

    static {
        int[] ordinals = new int[PaymentType.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PaymentType type = PaymentType.CREDIT_CARD;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] optionOrdinals = new int[OptionType.values().length];
        try {
            optionOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        // The published array is the one sized by PaymentType.
        $SwitchMap$app$payment$PaymentType = ordinals;
    }
}

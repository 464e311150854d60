/*
 * Payment methods with their API spelling, read and written by Moshi through the @Json names;
 * toString() returns the same text, so CREDIT_CARD gives "CREDIT_CARD" both in JSON and in string
 * form.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Payment methods as the API spells them; an unknown one reads as UNKNOWN_API_VALUE.
 */
public enum PaymentMethod {
    @Json(name = "CREDIT_CARD")
    CREDIT_CARD("CREDIT_CARD"),
    @Json(name = "PAYPAL")
    PAYPAL("PAYPAL"),
    @Json(name = "SEPA")
    SEPA("SEPA"),
    @Json(name = "INVOICE")
    INVOICE("INVOICE"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries<PaymentMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    PaymentMethod(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

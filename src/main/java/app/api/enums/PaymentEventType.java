/*
 * Maps payment event types from the API, covering authorization results, invoicing, payments,
 * refunds, transfers and settlement steps, to constants through Moshi's @Json names. toString
 * returns the stored API string, which matches the @Json name for each constant.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum PaymentEventType {
    @Json(name = "AUTHORIZATION_REQUEST_APPROVED")
    AUTHORIZATION_REQUEST_APPROVED("AUTHORIZATION_REQUEST_APPROVED"),
    @Json(name = "AUTHORIZATION_REQUEST_PENDING")
    AUTHORIZATION_REQUEST_PENDING("AUTHORIZATION_REQUEST_PENDING"),
    @Json(name = "AUTHORIZATION_REQUEST_ERROR")
    AUTHORIZATION_REQUEST_ERROR("AUTHORIZATION_REQUEST_ERROR"),
    @Json(name = "APPOINTED")
    APPOINTED("APPOINTED"),
    @Json(name = "INVOICE")
    INVOICE("INVOICE"),
    @Json(name = "PAID")
    PAID("PAID"),
    @Json(name = "UNDERPAID")
    UNDERPAID("UNDERPAID"),
    @Json(name = "CANCELATION")
    CANCELATION("CANCELATION"),
    @Json(name = "REFUND")
    REFUND("REFUND"),
    @Json(name = "TRANSFER")
    TRANSFER("TRANSFER"),
    @Json(name = "FAILED")
    FAILED("FAILED"),
    @Json(name = "REMINDER")
    REMINDER("REMINDER"),
    @Json(name = "DEBIT")
    DEBIT("DEBIT"),
    @Json(name = "CAPTURE")
    CAPTURE("CAPTURE"),
    @Json(name = "VAUTHORIZATION")
    VAUTHORIZATION("VAUTHORIZATION"),
    @Json(name = "VSETTLEMENT")
    VSETTLEMENT("VSETTLEMENT"),
    @Json(name = "RESETTLED")
    RESETTLED("RESETTLED"),
    /**
     * Its empty value makes toString return an empty string rather than the constant name
     * UNKNOWN_API_VALUE.
     */
    @Json(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<PaymentEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    PaymentEventType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final PaymentEventTypeCompanion Companion = new PaymentEventTypeCompanion();

}

/*
 * Payment states of invoices, each with one API spelling used both by Moshi (the @Json name) and
 * by toString() (the constructor value); the two must stay equal, or serialised JSON and string
 * output differ, e.g. REFUND gives "REFUND" in both.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Payment states of an invoice and of its status history.
 */
public enum PaymentStatusKind {
    @Json(name = "PAID")
    PAID("PAID"),
    @Json(name = "REFUND")
    REFUND("REFUND"),
    @Json(name = "FAILED")
    FAILED("FAILED"),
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
    @Json(name = "UNDERPAID")
    UNDERPAID("UNDERPAID"),
    @Json(name = "CANCELATION")
    CANCELATION("CANCELATION"),
    @Json(name = "TRANSFER")
    TRANSFER("TRANSFER"),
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
     * Numbered reminder levels run 0 to 5 and the lettered ones follow; declaration order fixes
     * ordinal() and values(), so inserting a constant here shifts every later ordinal.
     */
    @Json(name = "REMINDER_LEVEL_0")
    REMINDER_LEVEL_0("REMINDER_LEVEL_0"),
    @Json(name = "REMINDER_LEVEL_1")
    REMINDER_LEVEL_1("REMINDER_LEVEL_1"),
    @Json(name = "REMINDER_LEVEL_2")
    REMINDER_LEVEL_2("REMINDER_LEVEL_2"),
    @Json(name = "REMINDER_LEVEL_3")
    REMINDER_LEVEL_3("REMINDER_LEVEL_3"),
    @Json(name = "REMINDER_LEVEL_4")
    REMINDER_LEVEL_4("REMINDER_LEVEL_4"),
    @Json(name = "REMINDER_LEVEL_5")
    REMINDER_LEVEL_5("REMINDER_LEVEL_5"),
    @Json(name = "REMINDER_LEVEL_A")
    REMINDER_LEVEL_A("REMINDER_LEVEL_A"),
    @Json(name = "REMINDER_LEVEL_S")
    REMINDER_LEVEL_S("REMINDER_LEVEL_S"),
    @Json(name = "REMINDER_LEVEL_M")
    REMINDER_LEVEL_M("REMINDER_LEVEL_M"),
    @Json(name = "REMINDER_LEVEL_I")
    REMINDER_LEVEL_I("REMINDER_LEVEL_I"),
    @Json(name = "REMINDER_LEVEL_UNKNOWN")
    REMINDER_LEVEL_UNKNOWN("REMINDER_LEVEL_UNKNOWN"),
    /**
     * UNKNOWN is a spelled-out API value of its own and is kept apart from UNKNOWN_API_VALUE
     * below; folding one into the other would lose which of the two arrived.
     */
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    /**
     * Built once from values(), so it lists all constants in declaration order.
     */
    private static final EnumEntries<PaymentStatusKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    PaymentStatusKind(String value) {
        this.value = value;
    }

    /**
     * Returns the API spelling rather than the constant name; for these constants both read the
     * same.
     */
    @Override
    public final String toString() {
        return this.value;
    }
}

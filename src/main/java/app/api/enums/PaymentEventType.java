package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Value, annotation name and constant name are one string per event, so toString() returns the
 * constant's own name. Changing either spelling breaks that match.
 */
public enum PaymentEventType {
    @j8.n_2(name = "AUTHORIZATION_REQUEST_APPROVED")
    AUTHORIZATION_REQUEST_APPROVED("AUTHORIZATION_REQUEST_APPROVED"),
    @j8.n_2(name = "AUTHORIZATION_REQUEST_PENDING")
    AUTHORIZATION_REQUEST_PENDING("AUTHORIZATION_REQUEST_PENDING"),
    @j8.n_2(name = "AUTHORIZATION_REQUEST_ERROR")
    AUTHORIZATION_REQUEST_ERROR("AUTHORIZATION_REQUEST_ERROR"),
    @j8.n_2(name = "APPOINTED")
    APPOINTED("APPOINTED"),
    @j8.n_2(name = "INVOICE")
    INVOICE("INVOICE"),
    @j8.n_2(name = "PAID")
    PAID("PAID"),
    @j8.n_2(name = "UNDERPAID")
    UNDERPAID("UNDERPAID"),
    /**
     * Spelled CANCELATION with a single L, so the value and annotation name must keep exactly that
     * spelling.
     */
    @j8.n_2(name = "CANCELATION")
    CANCELATION("CANCELATION"),
    @j8.n_2(name = "REFUND")
    REFUND("REFUND"),
    @j8.n_2(name = "TRANSFER")
    TRANSFER("TRANSFER"),
    @j8.n_2(name = "FAILED")
    FAILED("FAILED"),
    @j8.n_2(name = "REMINDER")
    REMINDER("REMINDER"),
    @j8.n_2(name = "DEBIT")
    DEBIT("DEBIT"),
    @j8.n_2(name = "CAPTURE")
    CAPTURE("CAPTURE"),
    @j8.n_2(name = "VAUTHORIZATION")
    VAUTHORIZATION("VAUTHORIZATION"),
    @j8.n_2(name = "VSETTLEMENT")
    VSETTLEMENT("VSETTLEMENT"),
    @j8.n_2(name = "RESETTLED")
    RESETTLED("RESETTLED"),
    /**
     * This is the only event type whose toString() differs from name(). It returns an empty
     * string.
     */
    @j8.n_2(name = "")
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

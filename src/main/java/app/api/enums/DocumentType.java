package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Value, annotation name and constant name are the same string for INVOICE, INVOICE_DETAILS and
 * REFUND.
 */
public enum DocumentType {
    @j8.n_2(name = "INVOICE")
    INVOICE("INVOICE"),
    @j8.n_2(name = "INVOICE_DETAILS")
    INVOICE_DETAILS("INVOICE_DETAILS"),
    @j8.n_2(name = "REFUND")
    REFUND("REFUND"),
    /**
     * Its toString() is empty while name() is not.
     */
    @j8.n_2(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<DocumentType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    DocumentType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final DocumentTypeCompanion Companion = new DocumentTypeCompanion();
}

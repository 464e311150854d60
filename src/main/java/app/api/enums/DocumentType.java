/*
 * Maps the document kinds the API returns (invoice, invoice details, refund, or an empty value) to
 * constants through Moshi's @Json names; toString prints the same API string, so UNKNOWN_API_VALUE
 * prints as empty.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum DocumentType {
    @Json(name = "INVOICE")
    INVOICE("INVOICE"),
    @Json(name = "INVOICE_DETAILS")
    INVOICE_DETAILS("INVOICE_DETAILS"),
    @Json(name = "REFUND")
    REFUND("REFUND"),
    @Json(name = "")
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

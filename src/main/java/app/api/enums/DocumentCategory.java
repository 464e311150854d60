/*
 * Maps the category strings of provider documents to constants by their @Json names. The value
 * field holds the same string for toString. Only these three categories have a constant, and no
 * other name has one.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Category of a provider document that awaits acceptance.
 */
public enum DocumentCategory {
    @Json(name = "TERMS_OF_SERVICE")
    TERMS_OF_SERVICE("TERMS_OF_SERVICE"),
    @Json(name = "DATA_PROTECTION")
    DATA_PROTECTION("DATA_PROTECTION"),
    @Json(name = "RIGHT_OF_WITHDRAWAL")
    RIGHT_OF_WITHDRAWAL("RIGHT_OF_WITHDRAWAL");

    private static final EnumEntries<DocumentCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    DocumentCategory(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

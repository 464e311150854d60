/*
 * Maps the currency codes the API sends, here only EUR plus a constant with an empty API string,
 * to constants through Moshi, and prints each as its API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum Currency2 {
    @Json(name = "EUR")
    EUR("EUR"),
    @Json(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<Currency2> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Currency2(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final CurrencyCompanion Companion = new CurrencyCompanion();
}

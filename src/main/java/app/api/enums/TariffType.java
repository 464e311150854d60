/*
 * Tariff kinds with their API spelling; the @Json name drives Moshi, and toString() returns the
 * same constructor value, so NETWORK appears as "NETWORK" in JSON and in string form.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Kind of a tariff in a preview.
 */
public enum TariffType {
    @Json(name = "BASIC")
    BASIC("BASIC"),
    @Json(name = "NETWORK")
    NETWORK("NETWORK");

    private static final EnumEntries<TariffType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    TariffType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

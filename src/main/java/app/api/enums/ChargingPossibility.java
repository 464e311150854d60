/*
 * Reads and writes the charging possibility by each constant's @Json name, and toString returns
 * the same string. There is no UNKNOWN_API_VALUE constant here: only POSSIBLE, VIEW_PRICES and
 * NOT_POSSIBLE have one.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Whether the app can start charging here, or only show prices.
 */
public enum ChargingPossibility {
    @Json(name = "POSSIBLE")
    POSSIBLE("POSSIBLE"),
    @Json(name = "VIEW_PRICES")
    VIEW_PRICES("VIEW_PRICES"),
    @Json(name = "NOT_POSSIBLE")
    NOT_POSSIBLE("NOT_POSSIBLE");

    private static final EnumEntries<ChargingPossibility> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ChargingPossibility(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

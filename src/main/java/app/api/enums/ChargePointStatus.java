/*
 * Decodes a charge point's status string through each @Json name, and toString returns the same
 * string. UNKNOWN matches the JSON string "UNKNOWN" and is a separate constant from
 * UNKNOWN_API_VALUE.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Technical state of a charge point.
 */
public enum ChargePointStatus {
    @Json(name = "OPERATIVE")
    OPERATIVE("OPERATIVE"),
    @Json(name = "INOPERATIVE")
    INOPERATIVE("INOPERATIVE"),
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    private static final EnumEntries<ChargePointStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ChargePointStatus(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

/*
 * Station opening states with their API spelling, used for Moshi's JSON through the @Json names
 * and for toString(), e.g. CLOSES_SOON as "CLOSES_SOON".
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Opening state of a station; DTOs default to OPEN.
 */
public enum StationStatus {
    @Json(name = "OPEN")
    OPEN("OPEN"),
    @Json(name = "CLOSED")
    CLOSED("CLOSED"),
    @Json(name = "OPENS_SOON")
    OPENS_SOON("OPENS_SOON"),
    @Json(name = "CLOSES_SOON")
    CLOSES_SOON("CLOSES_SOON");

    /**
     * Built once from values(), so it holds the four states in declaration order.
     */
    private static final EnumEntries<StationStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    StationStatus(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

/*
 * Parking-spot restrictions with their API spelling: Moshi maps each JSON string to the constant
 * whose @Json name matches, and toString() returns that same string, so EVONLY reads and prints as
 * "EVONLY".
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Parking restrictions of a parking spot.
 */
public enum RestrictionType {
    @Json(name = "EVONLY")
    EVONLY("EVONLY"),
    @Json(name = "PLUGGED")
    PLUGGED("PLUGGED"),
    @Json(name = "DISABLED")
    DISABLED("DISABLED"),
    @Json(name = "CUSTOMERS")
    CUSTOMERS("CUSTOMERS"),
    @Json(name = "MOTORCYCLES")
    MOTORCYCLES("MOTORCYCLES"),
    @Json(name = "CARSHARING")
    CARSHARING("CARSHARING"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    /**
     * Built once from values(), so it keeps the constants in declaration order.
     */
    private static final EnumEntries<RestrictionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    RestrictionType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

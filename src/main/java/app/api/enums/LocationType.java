/*
 * Maps the kind of site the API reports (street, garages, lots, private or other) to constants
 * through Moshi, and prints each as its API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum LocationType {
    @Json(name = "ON_STREET")
    ON_STREET("ON_STREET"),
    @Json(name = "PARKING_GARAGE")
    PARKING_GARAGE("PARKING_GARAGE"),
    @Json(name = "UNDERGROUND_GARAGE")
    UNDERGROUND_GARAGE("UNDERGROUND_GARAGE"),
    @Json(name = "PARKING_LOT")
    PARKING_LOT("PARKING_LOT"),
    @Json(name = "OTHER")
    OTHER("OTHER"),
    /**
     * This PRIVATE is a different type from Visibility.PRIVATE and CustomerType2.PRIVATE, even
     * though all three serialize to the same text.
     */
    @Json(name = "PRIVATE")
    PRIVATE("PRIVATE"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");


    private static final EnumEntries<LocationType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;


    LocationType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final LocationTypeCompanion Companion = new LocationTypeCompanion();
}

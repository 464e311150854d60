package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each location type's value, annotation name and constant name are the same string, and
 * toString() returns it.
 */
public enum LocationType {
    @j8.n_2(name = "ON_STREET")
    ON_STREET("ON_STREET"),
    @j8.n_2(name = "PARKING_GARAGE")
    PARKING_GARAGE("PARKING_GARAGE"),
    @j8.n_2(name = "UNDERGROUND_GARAGE")
    UNDERGROUND_GARAGE("UNDERGROUND_GARAGE"),
    @j8.n_2(name = "PARKING_LOT")
    PARKING_LOT("PARKING_LOT"),
    @j8.n_2(name = "OTHER")
    OTHER("OTHER"),
    /**
     * This is a separate constant from Visibility.PRIVATE and CustomerType2.PRIVATE, despite
     * sharing their text.
     */
    @j8.n_2(name = "PRIVATE")
    PRIVATE("PRIVATE"),
    /**
     * Its toString() is empty while name() is not.
     */
    @j8.n_2(name = "")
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

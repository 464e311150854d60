/*
 * Maps the three availability strings the API sends to constants via Moshi's @Json names, and
 * toString gives back that same string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum AvailabilityStatus {
    /**
     * UNKNOWN is an ordinary API value here, not an empty-string constant like UNKNOWN_API_VALUE
     * in the sibling enums.
     */
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @Json(name = "AVAILABLE")
    AVAILABLE("AVAILABLE"),
    @Json(name = "NOT_AVAILABLE")
    NOT_AVAILABLE("NOT_AVAILABLE"),
    ;

    private static final EnumEntries<AvailabilityStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    AvailabilityStatus(String value) {
        this.value = value;
    }


    @Override
    public final String toString() {
        return this.value;
    }


    public static final AvailabilityStatusCompanion Companion = new AvailabilityStatusCompanion();

}

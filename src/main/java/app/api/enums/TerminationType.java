/*
 * Maps the two termination types NOTICE_PERIOD and EXTRAORDINARILY to constants through Moshi's
 * @Json names; there is no UNKNOWN_API_VALUE constant here, and toString returns the API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum TerminationType {
    @Json(name = "NOTICE_PERIOD")
    NOTICE_PERIOD("NOTICE_PERIOD"),
    @Json(name = "EXTRAORDINARILY")
    EXTRAORDINARILY("EXTRAORDINARILY"),
    ;

    private static final EnumEntries<TerminationType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    TerminationType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final TerminationTypeCompanion Companion = new TerminationTypeCompanion();
}

/*
 * Maps time-unit strings, SECONDS through MONTHS, to constants through Moshi's @Json names.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum TimeUnit2 {
    @Json(name = "SECONDS")
    SECONDS("SECONDS"),
    @Json(name = "MINUTES")
    MINUTES("MINUTES"),
    @Json(name = "HOURS")
    HOURS("HOURS"),
    @Json(name = "DAYS")
    DAYS("DAYS"),
    @Json(name = "WEEKS")
    WEEKS("WEEKS"),
    @Json(name = "MONTHS")
    MONTHS("MONTHS"),
    ;

    private static final EnumEntries<TimeUnit2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * With no toString override, toString returns name(), which equals this value for every
     * constant.
     */
    private final String value;

    TimeUnit2(String value) {
        this.value = value;
    }

}

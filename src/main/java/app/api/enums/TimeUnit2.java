package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * There is no toString() override, so toString() falls back to name(). The stored value holds the
 * same text for every unit.
 */
public enum TimeUnit2 {
    @j8.n_2(name = "SECONDS")
    SECONDS("SECONDS"),
    @j8.n_2(name = "MINUTES")
    MINUTES("MINUTES"),
    @j8.n_2(name = "HOURS")
    HOURS("HOURS"),
    @j8.n_2(name = "DAYS")
    DAYS("DAYS"),
    @j8.n_2(name = "WEEKS")
    WEEKS("WEEKS"),
    @j8.n_2(name = "MONTHS")
    MONTHS("MONTHS"),
    ;

    private static final EnumEntries<TimeUnit2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    TimeUnit2(String value) {
        this.value = value;
    }

}

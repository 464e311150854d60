package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Kind of a charge process: with a contract or ad hoc.
 */
public enum ZallaRoMode {
    @Json(name = "CONTRACT")
    CONTRACT("CONTRACT"),
    @Json(name = "ADHOC")
    ADHOC("ADHOC");

    private static final EnumEntries<ZallaRoMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ZallaRoMode(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

/*
 * Maps the PUBLIC and PRIVATE visibility strings to constants through Moshi's @Json names, with no
 * UNKNOWN_API_VALUE constant; toString returns the same API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum Visibility {
    @Json(name = "PUBLIC")
    PUBLIC("PUBLIC"),
    @Json(name = "PRIVATE")
    PRIVATE("PRIVATE"),
    ;

    private static final EnumEntries<Visibility> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    Visibility(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final VisibilityCompanion Companion = new VisibilityCompanion();
}

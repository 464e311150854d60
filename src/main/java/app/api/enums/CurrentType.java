package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Current of a tariff component; CardTypeMapper maps it by ordinal (AC, DC, AC_DC).
 */
public enum CurrentType {
    @Json(name = "AC")
    AC("AC"),
    @Json(name = "DC")
    DC("DC"),
    @Json(name = "AC_DC")
    AC_DC("AC_DC");

    private static final EnumEntries<CurrentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    CurrentType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

/*
 * Converts the AC and DC charging-type strings to and from constants through Moshi's @Json names,
 * and prints each constant as that same string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum ChargingType {
    @Json(name = "AC")
    AC("AC"),
    @Json(name = "DC")
    DC("DC");

    private static final EnumEntries<ChargingType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;


    ChargingType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final ChargingTypeCompanion Companion = new ChargingTypeCompanion();

}

/*
 * Maps the API's authentication methods, APP and CHARGING_CARD, plus a constant with an empty API
 * string, to constants via Moshi's @Json names; toString returns each constant's API string, not
 * its Java name.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum AuthMethod {
    @Json(name = "APP")
    APP("APP"),
    @Json(name = "CHARGING_CARD")
    CHARGING_CARD("CHARGING_CARD"),
    @Json(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<AuthMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    AuthMethod(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final AuthMethodCompanion Companion = new AuthMethodCompanion();
}

/*
 * Maps two-letter country codes from the API to constants, offers three getters that all return
 * the same stored code, and exposes the entry list. Moshi reads and writes the @Json name, while
 * the getters and toString return the constructor value, which each constant sets equal to that
 * name.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum CountryCode {
    @Json(name = "AT")
    AT("AT"),
    @Json(name = "BE")
    BE("BE"),
    @Json(name = "DE")
    DE("DE"),
    @Json(name = "LU")
    LU("LU"),
    @Json(name = "NL")
    NL("NL"),
    @Json(name = "PL")
    PL("PL"),
    @Json(name = "FR")
    FR("FR"),
    @Json(name = "GB")
    GB("GB"),
    @Json(name = "RO")
    RO("RO"),
    @Json(name = "SE")
    SE("SE"),
    @Json(name = "HU")
    HU("HU"),
    @Json(name = "ES")
    ES("ES"),
    @Json(name = "IT")
    IT("IT"),
    @Json(name = "CH")
    CH("CH"),
    @Json(name = "NO")
    NO("NO"),
    @Json(name = "DK")
    DK("DK"),
    @Json(name = "SK")
    SK("SK"),
    @Json(name = "FI")
    FI("FI"),
    @Json(name = "GR")
    GR("GR"),
    @Json(name = "CZ")
    CZ("CZ"),
    @Json(name = "HR")
    HR("HR"),
    @Json(name = "SI")
    SI("SI"),
    @Json(name = "LT")
    LT("LT"),
    @Json(name = "IE")
    IE("IE"),
    @Json(name = "EE")
    EE("EE"),
    @Json(name = "UA")
    UA("UA"),
    @Json(name = "MA")
    MA("MA"),
    @Json(name = "US")
    US("US"),
    @Json(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    /**
     * Built once from values(), so it lists the constants in declaration order; getEntries hands
     * out this shared instance.
     */
    private static final EnumEntries<CountryCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    CountryCode(String value) {
        this.value = value;
    }

    /**
     * getValue, toString and getApiValue all read the same field, so callers get identical strings
     * from any of them.
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    /** The code as the API spells it (empty for UNKNOWN_API_VALUE). */
    public final String getApiValue() {
        return this.value;
    }


    public static final CountryCodeCompanion Companion = new CountryCodeCompanion();

    public static EnumEntries<CountryCode> getEntries() {
        return $ENTRIES;
    }
}

package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each two-letter constant's value, annotation name and constant name are the same string.
 */
public enum CountryCode {
    @j8.n_2(name = "AT")
    AT("AT"),
    @j8.n_2(name = "BE")
    BE("BE"),
    @j8.n_2(name = "DE")
    DE("DE"),
    @j8.n_2(name = "LU")
    LU("LU"),
    @j8.n_2(name = "NL")
    NL("NL"),
    @j8.n_2(name = "PL")
    PL("PL"),
    @j8.n_2(name = "FR")
    FR("FR"),
    @j8.n_2(name = "GB")
    GB("GB"),
    @j8.n_2(name = "RO")
    RO("RO"),
    @j8.n_2(name = "SE")
    SE("SE"),
    @j8.n_2(name = "HU")
    HU("HU"),
    @j8.n_2(name = "ES")
    ES("ES"),
    @j8.n_2(name = "IT")
    IT("IT"),
    @j8.n_2(name = "CH")
    CH("CH"),
    @j8.n_2(name = "NO")
    NO("NO"),
    @j8.n_2(name = "DK")
    DK("DK"),
    @j8.n_2(name = "SK")
    SK("SK"),
    @j8.n_2(name = "FI")
    FI("FI"),
    @j8.n_2(name = "GR")
    GR("GR"),
    @j8.n_2(name = "CZ")
    CZ("CZ"),
    @j8.n_2(name = "HR")
    HR("HR"),
    @j8.n_2(name = "SI")
    SI("SI"),
    @j8.n_2(name = "LT")
    LT("LT"),
    @j8.n_2(name = "IE")
    IE("IE"),
    @j8.n_2(name = "EE")
    EE("EE"),
    @j8.n_2(name = "UA")
    UA("UA"),
    @j8.n_2(name = "MA")
    MA("MA"),
    @j8.n_2(name = "US")
    US("US"),
    /**
     * Empty value: getValue() and toString() return an empty string, while name() returns
     * UNKNOWN_API_VALUE.
     */
    @j8.n_2(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<CountryCode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    CountryCode(String value) {
        this.value = value;
    }

    /**
     * Returns the same string as toString().
     */
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final CountryCodeCompanion Companion = new CountryCodeCompanion();

    /**
     * Returns the entries built once from values(), in declaration order. Reordering constants
     * changes what callers see, and the list includes UNKNOWN_API_VALUE.
     */
    public static EnumEntries<CountryCode> getEntries() {
        return $ENTRIES;
    }
}

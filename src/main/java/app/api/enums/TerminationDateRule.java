/*
 * Maps the two termination date rules END_OF_MONTH and DATE_OF_TERMINATION, plus a constant with
 * an empty API string, to constants via Moshi's @Json names; toString returns each API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum TerminationDateRule {
    @Json(name = "END_OF_MONTH")
    END_OF_MONTH("END_OF_MONTH"),
    @Json(name = "DATE_OF_TERMINATION")
    DATE_OF_TERMINATION("DATE_OF_TERMINATION"),
    @Json(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<TerminationDateRule> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    TerminationDateRule(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final TerminationDateRuleCompanion Companion = new TerminationDateRuleCompanion();
}

/*
 * Maps a transaction's price-calculation state strings to constants by each @Json name. toString
 * gives back that same string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Whether a transaction's price is calculated yet.
 */
public enum CalculationState {
    @Json(name = "NOT_CALCULATED_YET")
    NOT_CALCULATED_YET("NOT_CALCULATED_YET"),
    @Json(name = "BELOW_THRESHOLD")
    BELOW_THRESHOLD("BELOW_THRESHOLD"),
    @Json(name = "CALCULATED")
    CALCULATED("CALCULATED"),
    @Json(name = "NEGATIVE_COST")
    NEGATIVE_COST("NEGATIVE_COST"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    /**
     * Built once when the class loads, from values() in declaration order: NOT_CALCULATED_YET
     * first, UNKNOWN_API_VALUE last.
     */
    private static final EnumEntries<CalculationState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    CalculationState(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

/*
 * Maps settlement states from the API to constants through Moshi's @Json names, and prints each
 * constant as its API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum SettlementStatus {
    @Json(name = "PENDING")
    PENDING("PENDING"),
    @Json(name = "REFUNDED")
    REFUNDED("REFUNDED"),
    @Json(name = "ANNULLED")
    ANNULLED("ANNULLED"),
    @Json(name = "SKIPPED")
    SKIPPED("SKIPPED"),
    @Json(name = "SETTLED")
    SETTLED("SETTLED"),
    @Json(name = "NOT_SETTLED")
    NOT_SETTLED("NOT_SETTLED"),
    @Json(name = "COMPLETED")
    COMPLETED("COMPLETED"),
    @Json(name = "CANCELLED")
    CANCELLED("CANCELLED"),
    /**
     * toString returns an empty string for this constant.
     */
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    private static final EnumEntries<SettlementStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    SettlementStatus(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final SettlementStatusCompanion Companion = new SettlementStatusCompanion();
}

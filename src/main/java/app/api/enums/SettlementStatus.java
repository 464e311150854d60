package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Value, annotation name and constant name match for each status, and toString() returns that
 * value.
 */
public enum SettlementStatus {
    @j8.n_2(name = "PENDING")
    PENDING("PENDING"),
    @j8.n_2(name = "REFUNDED")
    REFUNDED("REFUNDED"),
    @j8.n_2(name = "ANNULLED")
    ANNULLED("ANNULLED"),
    @j8.n_2(name = "SKIPPED")
    SKIPPED("SKIPPED"),
    @j8.n_2(name = "SETTLED")
    SETTLED("SETTLED"),
    @j8.n_2(name = "NOT_SETTLED")
    NOT_SETTLED("NOT_SETTLED"),
    @j8.n_2(name = "COMPLETED")
    COMPLETED("COMPLETED"),
    /**
     * Spelled CANCELLED here, while ContractStatus uses CANCELED, so the two strings are
     * different.
     */
    @j8.n_2(name = "CANCELLED")
    CANCELLED("CANCELLED"),
    /**
     * Its toString() is empty while name() is not.
     */
    @j8.n_2(name = "")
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

package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each status's value, annotation name and constant name are the same string, and toString()
 * returns that value. Renaming a constant means changing all three together.
 */
public enum ContractStatus {
    @j8.n_2(name = "REQUESTED")
    REQUESTED("REQUESTED"),
    @j8.n_2(name = "ACTIVE")
    ACTIVE("ACTIVE"),
    @j8.n_2(name = "EXPIRED")
    EXPIRED("EXPIRED"),
    @j8.n_2(name = "CANCELED")
    CANCELED("CANCELED"),
    @j8.n_2(name = "TERMINATED")
    TERMINATED("TERMINATED"),
    @j8.n_2(name = "PAYMENT_AUTHORIZATION_FAILED")
    PAYMENT_AUTHORIZATION_FAILED("PAYMENT_AUTHORIZATION_FAILED"),
    @j8.n_2(name = "REVOKED")
    REVOKED("REVOKED"),
    @j8.n_2(name = "MIGRATED")
    MIGRATED("MIGRATED"),
    @j8.n_2(name = "CONFIRMED")
    CONFIRMED("CONFIRMED"),
    @j8.n_2(name = "FUTURE")
    FUTURE("FUTURE"),
    /**
     * This is the only status whose toString() differs from name(). It returns an empty string.
     */
    @j8.n_2(name = "")
    UNKNOWN_API_VALUE("");

    private static final EnumEntries<ContractStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ContractStatus(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final ContractStatusCompanion Companion = new ContractStatusCompanion();
}

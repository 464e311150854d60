package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Value, annotation name and constant name match for every status, so toString() equals name() for
 * all but UNKNOWN_API_VALUE.
 */
public enum TransactionStatus {
    @j8.n_2(name = "CREATED")
    CREATED("CREATED"),
    @j8.n_2(name = "SUCCESS")
    SUCCESS("SUCCESS"),
    @j8.n_2(name = "IN_PROCESS")
    IN_PROCESS("IN_PROCESS"),
    @j8.n_2(name = "PENDING")
    PENDING("PENDING"),
    @j8.n_2(name = "FAILED_AFTER_TIMEOUT")
    FAILED_AFTER_TIMEOUT("FAILED_AFTER_TIMEOUT"),
    @j8.n_2(name = "FAILED")
    FAILED("FAILED"),
    @j8.n_2(name = "FAILED_NOT_PREAUTHORIZED")
    FAILED_NOT_PREAUTHORIZED("FAILED_NOT_PREAUTHORIZED"),
    /**
     * Unlike every other status, its toString() is an empty string.
     */
    @j8.n_2(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<TransactionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    TransactionStatus(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final TransactionStatusCompanion Companion = new TransactionStatusCompanion();
}

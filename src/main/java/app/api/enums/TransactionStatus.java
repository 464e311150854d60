/*
 * Maps the transaction states the API reports (CREATED, IN_PROCESS, PENDING, SUCCESS and three
 * FAILED variants) to constants via Moshi's @Json names; toString prints the API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum TransactionStatus {
    @Json(name = "CREATED")
    CREATED("CREATED"),
    @Json(name = "SUCCESS")
    SUCCESS("SUCCESS"),
    @Json(name = "IN_PROCESS")
    IN_PROCESS("IN_PROCESS"),
    @Json(name = "PENDING")
    PENDING("PENDING"),
    /**
     * FAILED_AFTER_TIMEOUT and FAILED_NOT_PREAUTHORIZED are separate constants from FAILED, so a
     * check for FAILED alone does not match them.
     */
    @Json(name = "FAILED_AFTER_TIMEOUT")
    FAILED_AFTER_TIMEOUT("FAILED_AFTER_TIMEOUT"),
    @Json(name = "FAILED")
    FAILED("FAILED"),
    @Json(name = "FAILED_NOT_PREAUTHORIZED")
    FAILED_NOT_PREAUTHORIZED("FAILED_NOT_PREAUTHORIZED"),
    @Json(name = "")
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

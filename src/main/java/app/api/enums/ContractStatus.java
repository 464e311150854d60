/*
 * Models the contract states the API reports, mapping each wire string to a constant via @Json and
 * returning that string from toString.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum ContractStatus {
    @Json(name = "REQUESTED")
    REQUESTED("REQUESTED"),
    @Json(name = "ACTIVE")
    ACTIVE("ACTIVE"),
    @Json(name = "EXPIRED")
    EXPIRED("EXPIRED"),
    @Json(name = "CANCELED")
    CANCELED("CANCELED"),
    @Json(name = "TERMINATED")
    TERMINATED("TERMINATED"),
    @Json(name = "PAYMENT_AUTHORIZATION_FAILED")
    PAYMENT_AUTHORIZATION_FAILED("PAYMENT_AUTHORIZATION_FAILED"),
    @Json(name = "REVOKED")
    REVOKED("REVOKED"),
    @Json(name = "MIGRATED")
    MIGRATED("MIGRATED"),
    @Json(name = "CONFIRMED")
    CONFIRMED("CONFIRMED"),
    @Json(name = "FUTURE")
    FUTURE("FUTURE"),
    @Json(name = "")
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

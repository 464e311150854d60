/*
 * Reads a customer's status string through each constant's @Json name, and toString returns that
 * same string. There is no UNKNOWN_API_VALUE here, so ACTIVE, BLOCKED, PENDING and VERIFIED are
 * the only strings with a constant.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Status of a customer account at a provider.
 */
public enum CustomerStatusDto {
    @Json(name = "ACTIVE")
    ACTIVE("ACTIVE"),
    @Json(name = "BLOCKED")
    BLOCKED("BLOCKED"),
    @Json(name = "PENDING")
    PENDING("PENDING"),
    @Json(name = "VERIFIED")
    VERIFIED("VERIFIED");

    private static final EnumEntries<CustomerStatusDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    CustomerStatusDto(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

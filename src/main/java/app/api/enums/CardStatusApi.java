/*
 * Turns the card status strings of API JSON into constants and back through each @Json name. The
 * value field repeats that name, so toString yields the API string instead of relying on the Java
 * constant name.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * State of a charging card as the API sends it.
 */
public enum CardStatusApi {
    @Json(name = "ACTIVE")
    ACTIVE("ACTIVE"),
    @Json(name = "EXPIRED")
    EXPIRED("EXPIRED"),
    @Json(name = "BLOCKED")
    BLOCKED("BLOCKED"),
    @Json(name = "LOCKED")
    LOCKED("LOCKED"),
    @Json(name = "PIN_PENDING")
    PIN_PENDING("PIN_PENDING"),
    @Json(name = "LISY_DEACTIVATION_FAILED")
    LISY_DEACTIVATION_FAILED("LISY_DEACTIVATION_FAILED"),
    @Json(name = "MIGRATED")
    MIGRATED("MIGRATED"),
    @Json(name = "CONFIRMED")
    CONFIRMED("CONFIRMED"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    private static final EnumEntries<CardStatusApi> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Set once per constant by the constructor and never changed afterwards.
     */
    private final String value;

    CardStatusApi(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

/*
 * States of a charge process as the API spells them; each @Json name equals the constructor value,
 * so Moshi's JSON and toString() agree, e.g. READY_TO_CONNECT in both.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Charge-process states as the API sends them.
 */
public enum ZallaRoStatusApi {
    @Json(name = "CREATED")
    CREATED("CREATED"),
    @Json(name = "PAYMENT_METHOD_APPROVED")
    PAYMENT_METHOD_APPROVED("PAYMENT_METHOD_APPROVED"),
    @Json(name = "PAYMENT_METHOD_ERROR")
    PAYMENT_METHOD_ERROR("PAYMENT_METHOD_ERROR"),
    @Json(name = "FAILED_TO_START")
    FAILED_TO_START("FAILED_TO_START"),
    @Json(name = "STARTED")
    STARTED("STARTED"),
    @Json(name = "FAILURE_FROM_BACKEND")
    FAILURE_FROM_BACKEND("FAILURE_FROM_BACKEND"),
    @Json(name = "FINISHED")
    FINISHED("FINISHED"),
    @Json(name = "READY_TO_CONNECT")
    READY_TO_CONNECT("READY_TO_CONNECT"),
    @Json(name = "TIMEOUT")
    TIMEOUT("TIMEOUT"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    /**
     * Built once from values(), so it lists the constants in declaration order; reordering the
     * constants changes it and every ordinal().
     */
    private static final EnumEntries<ZallaRoStatusApi> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ZallaRoStatusApi(String value) {
        this.value = value;
    }

    /**
     * Gives the API spelling, so text built from a status matches its JSON.
     */
    @Override
    public final String toString() {
        return this.value;
    }
}

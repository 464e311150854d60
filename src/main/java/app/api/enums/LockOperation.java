/*
 * Lock and unlock operations with their API spelling; each constant's @Json name and constructor
 * value match, so Moshi's JSON and toString() give the same text, e.g. UNLOCK as "UNLOCK".
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Operation of a lock/unlock charging card request.
 */
public enum LockOperation {
    @Json(name = "LOCK")
    LOCK("LOCK"),
    @Json(name = "UNLOCK")
    UNLOCK("UNLOCK");

    private static final EnumEntries<LockOperation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    LockOperation(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

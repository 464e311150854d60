/*
 * Maps a resource's status as the API reports it (active, blocked or archived) to constants
 * through Moshi, with an extra constant whose API string is empty; toString returns that API
 * string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum ResourceStatus {
    @Json(name = "ACTIVE")
    ACTIVE("ACTIVE"),
    @Json(name = "BLOCKED")
    BLOCKED("BLOCKED"),
    @Json(name = "ARCHIVED")
    ARCHIVED("ARCHIVED"),
    @Json(name = "")
    UNKNOWN_API_VALUE(""),
    ;

    private static final EnumEntries<ResourceStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ResourceStatus(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }

    public static final ResourceStatusCompanion Companion = new ResourceStatusCompanion();
}

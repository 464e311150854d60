/*
 * Maps plug type strings of API JSON to constants by their @Json names, and toString returns the
 * same string. Ordinals follow declaration order, CHADEMO 0 to UNKNOWN_API_VALUE 6, so inserting
 * or reordering constants shifts any mapping keyed by ordinal.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Plug types of a charge point, in the order PlugType maps them.
 */
public enum ConnectorType {
    @Json(name = "CHADEMO")
    CHADEMO("CHADEMO"),
    @Json(name = "TYPE_1")
    TYPE_1("TYPE_1"),
    @Json(name = "CCS")
    CCS("CCS"),
    @Json(name = "TYPE_2")
    TYPE_2("TYPE_2"),
    @Json(name = "SCHUKO_SOCKET")
    SCHUKO_SOCKET("SCHUKO_SOCKET"),
    @Json(name = "OTHER")
    OTHER("OTHER"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    private static final EnumEntries<ConnectorType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    ConnectorType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

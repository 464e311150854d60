/*
 * Moshi reads and writes each constant by the name in its @Json annotation. toString returns the
 * string given to the constructor, which matches that name, so a constant shows the API's text
 * when printed or concatenated.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Why charging in the app is not possible.
 */
public enum BlockReason {
    @Json(name = "CHARGING_CARD_REQUIRED")
    CHARGING_CARD_REQUIRED("CHARGING_CARD_REQUIRED"),
    @Json(name = "CUSTOMER_BLOCKED")
    CUSTOMER_BLOCKED("CUSTOMER_BLOCKED"),
    @Json(name = "NO_OPERATOR_BACKEND")
    NO_OPERATOR_BACKEND("NO_OPERATOR_BACKEND"),
    @Json(name = "CHARGING_CARD_LOCKED")
    CHARGING_CARD_LOCKED("CHARGING_CARD_LOCKED"),
    @Json(name = "CHARGING_CARD_NOT_ACTIVE")
    CHARGING_CARD_NOT_ACTIVE("CHARGING_CARD_NOT_ACTIVE"),
    @Json(name = "")
    UNKNOWN_API_VALUE("");

    private static final EnumEntries<BlockReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    BlockReason(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // Returns the JSON string rather than the Java constant name. The two only look alike
        // because each value repeats its name.
        return this.value;
    }
}

/*
 * Maps the API's customer-type strings PRIVATE and COMMERCIAL to constants with Moshi's @Json
 * names, and toString returns that string; unlike several sibling enums it has no
 * UNKNOWN_API_VALUE constant.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum CustomerType2 {
    @Json(name = "PRIVATE")
    PRIVATE("PRIVATE"),
    @Json(name = "COMMERCIAL")
    COMMERCIAL("COMMERCIAL"),
    ;

    private static final EnumEntries<CustomerType2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    CustomerType2(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final CustomerTypeCompanion Companion = new CustomerTypeCompanion();
}

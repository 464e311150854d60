package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

/**
 * Salutation as the API spells it; the app's OTHER is sent as null.
 */
public enum Salutation {
    @Json(name = "MR")
    MR("MR"),
    @Json(name = "MRS")
    MRS("MRS"),
    @Json(name = "MX")
    MX("MX");

    private static final EnumEntries<Salutation> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    Salutation(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Value, annotation name and constant name match for each status, so toString() equals name()
 * except for UNKNOWN_API_VALUE.
 */
public enum ResourceStatus {
    @j8.n_2(name = "ACTIVE")
    ACTIVE("ACTIVE"),
    @j8.n_2(name = "BLOCKED")
    BLOCKED("BLOCKED"),
    @j8.n_2(name = "ARCHIVED")
    ARCHIVED("ARCHIVED"),
    /**
     * Its toString() is empty while name() is not.
     */
    @j8.n_2(name = "")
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

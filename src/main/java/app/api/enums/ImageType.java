package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each image type's value, annotation name and constant name are the same string. toString()
 * returns it, so renaming a constant changes that text.
 */
public enum ImageType {
    @j8.n_2(name = "NETWORK_LOGO")
    NETWORK_LOGO("NETWORK_LOGO"),
    @j8.n_2(name = "OPERATOR_LOGO")
    OPERATOR_LOGO("OPERATOR_LOGO"),
    @j8.n_2(name = "OWNER_LOGO")
    OWNER_LOGO("OWNER_LOGO"),
    @j8.n_2(name = "STATION_PHOTO")
    STATION_PHOTO("STATION_PHOTO"),
    @j8.n_2(name = "LOCATION_PHOTO")
    LOCATION_PHOTO("LOCATION_PHOTO"),
    @j8.n_2(name = "ENTRANCE_PHOTO")
    ENTRANCE_PHOTO("ENTRANCE_PHOTO"),
    @j8.n_2(name = "OTHER_PHOTO")
    OTHER_PHOTO("OTHER_PHOTO"),
    @j8.n_2(name = "OTHER_LOGO")
    OTHER_LOGO("OTHER_LOGO"),
    @j8.n_2(name = "OTHER_GRAPHIC")
    OTHER_GRAPHIC("OTHER_GRAPHIC"),
    /**
     * This is the only image type whose toString() differs from name(). It returns an empty
     * string.
     */
    @j8.n_2(name = "")
    UNKNOWN_API_VALUE(""),


    ;

    private static final EnumEntries<ImageType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ImageType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }


    public static final ImageTypeCompanion Companion = new ImageTypeCompanion();
}

/*
 * Maps image categories the API attaches to media, grouped as logos, photos and a graphic, to
 * constants through Moshi's @Json names; toString returns the API string.
 */
package app.api.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum ImageType {
    @Json(name = "NETWORK_LOGO")
    NETWORK_LOGO("NETWORK_LOGO"),
    @Json(name = "OPERATOR_LOGO")
    OPERATOR_LOGO("OPERATOR_LOGO"),
    @Json(name = "OWNER_LOGO")
    OWNER_LOGO("OWNER_LOGO"),
    @Json(name = "STATION_PHOTO")
    STATION_PHOTO("STATION_PHOTO"),
    @Json(name = "LOCATION_PHOTO")
    LOCATION_PHOTO("LOCATION_PHOTO"),
    @Json(name = "ENTRANCE_PHOTO")
    ENTRANCE_PHOTO("ENTRANCE_PHOTO"),
    @Json(name = "OTHER_PHOTO")
    OTHER_PHOTO("OTHER_PHOTO"),
    @Json(name = "OTHER_LOGO")
    OTHER_LOGO("OTHER_LOGO"),
    @Json(name = "OTHER_GRAPHIC")
    OTHER_GRAPHIC("OTHER_GRAPHIC"),
    /**
     * Declaration order sets ordinal() and the order of $ENTRIES, so adding a constant before this
     * one changes its ordinal, while appending after it leaves existing ordinals intact.
     */
    @Json(name = "")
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

package app.api.enums;

/**
 * Has no members. ImageType keeps one shared instance in its Companion field.
 */
public final class ImageTypeCompanion {
}

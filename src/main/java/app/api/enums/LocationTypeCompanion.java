package app.api.enums;

/**
 * Has no members. LocationType keeps one shared instance in its Companion field.
 */
public final class LocationTypeCompanion {
}

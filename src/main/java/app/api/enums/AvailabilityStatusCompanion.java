package app.api.enums;

/**
 * Has no members. AvailabilityStatus keeps one shared instance in its Companion field.
 */
public final class AvailabilityStatusCompanion {
}

package app.api.enums;

/**
 * Has no members. ChargingType keeps one shared instance in its Companion field.
 */
public final class ChargingTypeCompanion {
}

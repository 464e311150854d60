package app.api.enums;

/**
 * Has no members. FeeType keeps one shared instance in its Companion field.
 */
public final class FeeTypeCompanion {
}

package app.api.enums;

/**
 * Has no members. CustomerType2 keeps one shared instance in its Companion field.
 */
public final class CustomerTypeCompanion {
}

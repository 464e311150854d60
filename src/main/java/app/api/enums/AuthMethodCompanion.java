package app.api.enums;

/**
 * Has no members. AuthMethod keeps one shared instance in its Companion field.
 */
public final class AuthMethodCompanion {
}

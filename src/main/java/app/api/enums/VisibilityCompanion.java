package app.api.enums;

/**
 * Has no members. Visibility keeps one shared instance in its Companion field.
 */
public final class VisibilityCompanion {
}

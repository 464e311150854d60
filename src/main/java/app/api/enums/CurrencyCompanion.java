package app.api.enums;

/**
 * Has no members. Currency2 keeps one shared instance in its Companion field.
 */
public final class CurrencyCompanion {
}

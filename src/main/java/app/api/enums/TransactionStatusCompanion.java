package app.api.enums;

/**
 * Has no members. TransactionStatus keeps one shared instance in its Companion field.
 */
public final class TransactionStatusCompanion {
}

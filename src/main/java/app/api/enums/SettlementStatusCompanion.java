package app.api.enums;

/**
 * Has no members. SettlementStatus keeps one shared instance in its Companion field.
 */
public final class SettlementStatusCompanion {
}

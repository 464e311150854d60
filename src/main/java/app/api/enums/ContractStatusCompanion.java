package app.api.enums;

/**
 * Has no members. ContractStatus keeps one shared instance in its Companion field.
 */
public final class ContractStatusCompanion {
}

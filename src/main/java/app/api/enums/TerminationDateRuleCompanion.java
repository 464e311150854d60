package app.api.enums;

/**
 * Has no members. TerminationDateRule keeps one shared instance in its Companion field.
 */
public final class TerminationDateRuleCompanion {
}

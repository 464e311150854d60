/*
 * Empty holder type behind TerminationType.Companion; it declares no fields or methods.
 */
package app.api.enums;

public final class TerminationTypeCompanion {
}

/*
 * Empty holder type behind ErrorCode.Companion; it declares no fields or methods.
 */
package app.api.enums;

public final class ErrorCodeCompanion {
}

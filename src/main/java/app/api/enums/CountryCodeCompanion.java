/*
 * Empty holder type behind CountryCode.Companion; it declares no fields or methods.
 */
package app.api.enums;

public final class CountryCodeCompanion {
}

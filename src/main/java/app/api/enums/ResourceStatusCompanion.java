/*
 * Empty holder type behind ResourceStatus.Companion; it declares no fields or methods.
 */
package app.api.enums;

public final class ResourceStatusCompanion {
}

/*
 * Empty holder type behind DocumentType.Companion; it declares no fields or methods.
 */
package app.api.enums;

public final class DocumentTypeCompanion {
}

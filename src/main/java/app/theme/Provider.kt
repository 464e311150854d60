/*
 * A LocaleFormatterA that carries only a provider id; equality compares that id.
 */
package app.theme

data class Provider(
    val providerId: String,
) : LocaleFormatterA

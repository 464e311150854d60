/*
 * Bundles a field's value getter, change callback, suspending validator and required flag.
 */
package app.ui.components

data class FormInput<T>(
    val value: () -> T,
    val onValueChange: (T) -> Unit,
    val validator: () -> suspend (T) -> String? = { { null } },
    val isRequired: Boolean = false,
)

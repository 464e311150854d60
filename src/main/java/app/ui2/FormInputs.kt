package app.ui2

import app.ui.components.DropdownInput
import app.ui.components.FormInput

/*
 * The form inputs in the shape the registration screens build them: a field's current error as a
 * plain `() -> String?` and a typed dropdown.
 */

/** A form field whose [validator] gives the field's current error, or null when it has none. */
fun <T> FormInput(
    value: () -> T,
    onValueChange: (T) -> Unit,
    validator: () -> String?,
    isRequired: Boolean = false,
): FormInput<T> = FormInput(value, onValueChange, { { _: T -> validator() } }, isRequired)

/** A dropdown over [items] (e.g. the salutations), each shown through [itemToString]. */
@Suppress("UNCHECKED_CAST")
fun <T> DropdownInput(
    value: () -> T?,
    items: () -> List<T>,
    onValueChange: (T?) -> Unit,
    itemToString: (T) -> String,
): DropdownInput = DropdownInput(
    { value() },
    { items().toMutableList<Any?>() },
    { onValueChange(it as T?) },
    // No value chosen yet (null) shows no text.
    { (it as T?)?.let(itemToString) },
)

/** The name of a salutation in forms (the order-cards form calls [labelRes] so). */
val app.charging4.Salutation.resId: Int get() = labelRes

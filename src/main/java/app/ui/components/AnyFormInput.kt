package app.ui.components

/**
 * A form field of any value type, as compiled callers pass them on (text fields hold a String,
 * check boxes a Boolean); code that reads or writes the value casts to its own type.
 */
typealias AnyFormInput = FormInput<*>

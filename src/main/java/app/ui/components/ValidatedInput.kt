/*
 * Holds three input functions and exposes them under different property names, with no logic of
 * its own.
 */
package app.ui.components

class ValidatedInput(
    _text: Function0<String?>,
    _validation: Function0<Boolean?>,
    onValueChanged: Function1<String?, Unit?>
) {
    val value: Function0<String?> = _text
    val validate: Function0<Boolean?> = _validation
    val onValueChange: Function1<String?, Unit?> = onValueChanged
}

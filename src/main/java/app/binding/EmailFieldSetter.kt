/*
 * A setter callback for the customer form. Kind 0 casts the argument to Salutation and stores it.
 * Every other kind treats the argument as a TextFieldValue and stores it as the email with
 * surrounding whitespace removed.
 */
package app.binding

import androidx.compose.ui.text.input.TextFieldValue
import app.charging4.Salutation
import app.checkout.CustomerFormViewModel
import kotlin.text.trim

class EmailFieldSetter(private val owner: CustomerFormViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(onEmailChanged: Any?) {
        when (kind) {
            // An argument of another type throws ClassCastException here.
            0 -> { owner.salutation = onEmailChanged as Salutation }
            1 -> {
                val onEmailChanged = onEmailChanged as TextFieldValue
                owner.email = onEmailChanged.copy(text = onEmailChanged.annotatedString.text.trim().toString())
            }
            else -> {
                val onEmailChanged = onEmailChanged as TextFieldValue
                owner.email = onEmailChanged.copy(text = onEmailChanged.annotatedString.text.trim().toString())
            }
        }
    }
}

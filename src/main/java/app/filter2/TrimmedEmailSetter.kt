package app.filter2

import addressform.unauth.InvoiceAddressViewModel
import androidx.compose.ui.text.input.TextFieldValue
import app.login.LoginViewModel

/**
 * Sets the e-mail field of a form with its text trimmed, so a space typed at either end never
 * stays (selection and composition are kept): [kind] 10 the invoice address form, 11 the login
 * form (kinds 10 and 11 of the merged FilterLambda).
 */
class TrimmedEmailSetter(private val viewModel: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val input = value as TextFieldValue
        val trimmed = input.copy(text = input.text.trim())
        when (kind) {
            10 -> (viewModel as InvoiceAddressViewModel).email = trimmed
            else -> (viewModel as LoginViewModel).email = trimmed
        }
        return Unit
    }
}

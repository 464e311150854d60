/*
 * Maps one LoginViewModel and an index to a single getter. LoginScreen keeps instances for indexes
 * 0 to 3 to read the e-mail and password values and their validations. Other indexes build a fresh
 * field state, compute a validation from the current text, or merge both validations with
 * combineValidations.
 */
package app.login

import android.util.Patterns
import app.ui.components.MaterialComponentsKt as Controls
import app.ui.components.ValidationErrorState as ValidationInvalid
import app.ui.components.EmptySlot as ValidationNone
import app.ui.components.ContentSlot as ValidationState
import app.ui.components.ValidationState.Valid as ValidationValid
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.mutableStateOf

/** Shared lambda of the login screen; [switchIndex] selects the value it yields. */
class LoginStateLambda(
    @JvmField val viewModel: LoginViewModel,
    @JvmField val switchIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        var state: Any = ValidationNone
        val valid = ValidationValid
        val model = viewModel
        when (switchIndex) {
            0 -> return model.email
            1 -> return model.emailValidation.value as ValidationState
            2 -> return model.password
            3 -> return model.passwordValidation.value as ValidationState
            4 -> return mutableStateOf(TextFieldValue(if (model.prefillTestCredentials) "test.user@mail.example" else ""))
            5 -> {
                val text = model.email.text
                if (text.length != 0) {
                    val matcher = Patterns.EMAIL_ADDRESS.matcher(text)
                    if (matcher.matches()) {
                        state = valid
                    } else if (!matcher.hitEnd()) {
                        // Only a definite mismatch counts as invalid, not an address still being typed.
                        state = ValidationInvalid
                    }
                }
                return state
            }
            6 -> return mutableStateOf(TextFieldValue(if (model.prefillTestCredentials) "<test-password>" else ""))
            // A blank password gives ValidationNone, never invalid.
            7 -> return if (!model.password.text.isBlank()) valid else state
            else -> return Controls.combineValidations(
                listOf(
                    *arrayOf<ValidationState>(
                        model.emailValidation.value as ValidationState,
                        model.passwordValidation.value as ValidationState
                    )
                )
            )
        }
    }
}

package app.checkout

import androidx.compose.runtime.State
import app.ui.components.ContentSlot
import app.ui.components.ValidationState

/** The customer form's hints as the validation results compiled callers read: a raised hint is invalid. */
object CustomerFormSlots {
    @JvmStatic
    fun slot(hint: State<Boolean>): ContentSlot = if (hint.value) ValidationState.Invalid else ValidationState.Valid
}

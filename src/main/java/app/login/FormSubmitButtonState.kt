package app.login

import android.content.Context

/**
 * What the login form's submit button runs: [onSubmit] with the context and the remember-me
 * choice.
 */
class FormSubmitButtonState(val onSubmit: (Context, Boolean) -> Unit)

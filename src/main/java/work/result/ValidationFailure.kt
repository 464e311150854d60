/*
 * Wraps a throwable as a validation error, printed with a Validation prefix.
 */
package work.result

import app.ui3.ErrorBase

data class ValidationFailure(
    override val throwable: Throwable,
) : ErrorBase() {
    override fun toString(): String = "Validation(throwable=$throwable)"
}

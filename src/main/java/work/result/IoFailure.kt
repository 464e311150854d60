/*
 * Wraps a throwable as an I/O error, printed with an IO prefix.
 */
package work.result

import app.ui3.ErrorBase

data class IoFailure(
    override val throwable: Throwable,
) : ErrorBase() {
    override fun toString(): String = "IO(throwable=$throwable)"
}

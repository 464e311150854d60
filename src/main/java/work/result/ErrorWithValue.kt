package work.result

import app.ui3.ErrorBase

//: holds an optional `value` as well as an `error` for what went wrong
data class ErrorWithValue<V: Any>(
    override val value: V?,
    val error: ErrorBase,
) : ScreenState<V>(value) {
    /**
     * The value may be null and then prints as "null" after the cross mark.
     */
    override fun toString(): String = "\u274c $value; error=$error"
}

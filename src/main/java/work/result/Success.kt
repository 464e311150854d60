/*
 * Holds a loaded, non-null value, printed after a check mark.
 */
package work.result

data class Success<V: Any>(
    override val value: V,
) : ScreenState<V>(value) {
    override fun toString(): String = "\u2714 $value"
}

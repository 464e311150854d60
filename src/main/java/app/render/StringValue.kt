package app.render

/**
 * Wraps a string; equality, hash code and text form are those of the wrapped value.
 */
public class StringValue(
    @JvmField val value: String
) {
    /**
     * Only another StringValue with equal text is equal; a bare String never is.
     */
    override fun equals(other: Any?): Boolean = other is StringValue && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

package app.text

/**
 * String helpers that callers reach as statics (Java) or through the object (Kotlin).
 */
object StringsKt2 {
    /** True when [text] is empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** The entered phone number without leading and trailing whitespace. */
    @JvmStatic
    fun normalizePhone(text: CharSequence): CharSequence = text.trim()
}

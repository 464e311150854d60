package app.text

/** String building of compiled toString methods: the first parts of the text. */
object TextBuilder {

    /** A builder holding the given parts in order. */
    @JvmStatic
    fun begin(vararg parts: String?): StringBuilder {
        val builder = StringBuilder()
        parts.forEach { builder.append(it) }
        return builder
    }
}

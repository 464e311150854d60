package app.strings

/** String building of compiled toString methods: the last parts of the text. */
object TextJoin {

    /** The text of [builder] with the given parts appended. */
    @JvmStatic
    fun finish(builder: StringBuilder, vararg parts: String?): String {
        parts.forEach { builder.append(it) }
        return builder.toString()
    }
}

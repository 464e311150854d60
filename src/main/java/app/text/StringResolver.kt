package app.text

/** Looks up a string by key; null when there is none. */
interface StringResolver {
    fun resolveString(key: String, fallback: String): String?
}

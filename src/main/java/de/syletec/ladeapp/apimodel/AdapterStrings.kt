package de.syletec.ladeapp.apimodel

/**
 * The text the generated JSON adapters give from toString, built as app.di.StaticHelpers does it;
 * the adapters use this one so that they don't depend on the app's dependency graph.
 */
object AdapterStrings {
    fun buildString(capacity: Int, text: String): String {
        return StringBuilder(capacity).append(text).toString()
    }
}

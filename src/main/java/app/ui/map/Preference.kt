/*
 * Holds a string key and a Long value that may be null.
 */
package app.ui.map

data class Preference(
    val key: String,
    val value: Long?
)

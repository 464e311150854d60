/*
 * Immutable pairing of a text with a url, with value-based equality and copy.
 */
package app.ui.components

data class UrlHighlight(val text: String, val url: String)

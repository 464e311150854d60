package model

/**
 * A settings list: the three rows at its head ([title] and [subtitle] lead to their settings, [info]
 * only shows a text) and the [items] listed below them.
 */
data class SettingsState(
    val title: String,
    val subtitle: String,
    val info: String,
    val items: List<ListEntry>,
)

package model

/** An entry of a settings list: its [title] and a [subtitle] under it (none when null). */
data class ListEntry(val id: String, val title: String, val subtitle: String?)

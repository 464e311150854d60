package model

/** The entries a detail screen lists under its text. */
data class DetailData(val entries: List<ListEntry>)

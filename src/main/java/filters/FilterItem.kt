package filters

/** A saved filter shown as a clickable list entry. */
data class FilterItem(val id: String, val title: String)

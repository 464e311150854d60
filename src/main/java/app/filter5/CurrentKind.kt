package app.filter5

/** Current type stored in a saved filter. Stored by constant name in the filter JSON. */
enum class CurrentKind {
    AC,
    DC,
}

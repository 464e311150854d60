package app.filterstore

/** Plug type stored in a saved filter, by constant name in the filter JSON. */
enum class PlugKind {
    CHADEMO,
    TYPE_1,
    CCS,
    TYPE_2,
    SCHUKO_SOCKET,
}

package model

/** How the station list draws its stations: full rows or names only. */
enum class ListMode {
    DETAILED,
    COMPACT,
}

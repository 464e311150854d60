package app.ui

/** How far the map's bottom sheet is open. */
enum class SheetPosition {
    PARTIALLY_EXPANDED,
    EXPANDED,
}

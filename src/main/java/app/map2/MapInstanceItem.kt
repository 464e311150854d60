package app.map2

/**
 * A node of the map composition (the own copy of maps-compose's MapNode that [MapItemAdapter]
 * applies): told when it is attached to the map, removed from it, or cleared with all others.
 */
interface MapInstanceItem {
    fun onAttached() {}

    fun onRemoved() {}

    fun onCleared() {}
}

package app.filter

import app.selection.MapSelectionState

/**
 * Drops the map's selected station, so the search field edits a free query again; the name the
 * search field's handlers ([MapTapHandler]) use.
 */
fun MapSelectionState.resetListeners() = clearValue()

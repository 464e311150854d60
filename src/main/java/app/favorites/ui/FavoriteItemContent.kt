package app.favorites.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.flow.LocationState
import app.ui.components.bridge

/**
 * The body of one favourite's row (ChargeListItemContent kind 2): [StationFavoriteItem] of
 * items[index] with its distance from the user's location. [kind] tells the compiled callers'
 * instances apart.
 */
class FavoriteItemContent(
    private val scope: LazyItemScope,
    private val index: Int,
    private val items: List<*>,
    private val locationState: LocationState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        bridge(composer) { StationFavoriteItem(items[index] as FavoriteUI, locationState, scope) }
}

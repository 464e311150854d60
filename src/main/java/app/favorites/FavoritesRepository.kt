/*
 * Exposes the stored favorites as two StateFlows held in the app-wide scope: one with only the
 * station ids as a set, and one with each record converted through toFavorite. Both start
 * collecting as soon as the repository is built and hold empty collections until the data source
 * first emits. Deletion goes straight to the data source.
 */
package app.favorites

import app.ui.dispatch.FavoritesDao
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class FavoritesRepository(
    appCoroutineScope: CoroutineScope,
    private val dataSource: FavoritesDao
) {
    /**
     * A set drops repeated ids, so two records with the same id yield a single entry.
     */
    val favoriteIds =
        dataSource.getFavoriteIds().map { list -> list.map { it.id }.toPersistentSet() }
            .stateIn(
                appCoroutineScope,
                SharingStarted.Eagerly,
                persistentSetOf()
            )

    val favorites =
        dataSource.getFavorites().map { list -> list.map { it.toFavorite() }.toPersistentList() }
            .stateIn(
                appCoroutineScope,
                SharingStarted.Eagerly,
                persistentListOf()
            )

    /**
     * Nothing local is updated, so callers see the removal in favoriteIds and favorites only when
     * the data source's flows emit again.
     */
    suspend fun deleteFavorite (stationId: String) {
        dataSource.delete(stationId)
    }
}

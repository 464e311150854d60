/*
 * Keeps the recently viewed stations. The list is read from the data source as a StateFlow in the
 * app scope, collected eagerly and empty until the first emission. A save converts the domain
 * LastViewed into a storage entity stamped with the current time, inserts it and then calls
 * deleteOld.
 */
package app.favorites

import app.favorite.LastViewed
import app.ui.dispatch.FavoritesDaoRecord as LastViewedDao
import app.favorite.AddressInfoEntity
import app.favorite.LastViewedEntity
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LastViewedRepository(
    appCoroutineScope: CoroutineScope,
    private val dataSource: LastViewedDao
) {
    val lastViewed =
        dataSource.getLastViewed().map { list -> list.map { it.toLastViewed() }.toPersistentList() }
            .stateIn(appCoroutineScope, SharingStarted.Eagerly, persistentListOf())

    suspend fun saveLastViewed(lastViewed: LastViewed) {
        // The timestamp comes from the clock at save time rather than from the LastViewed, so it
        // records when the station was saved.
        dataSource.insert(
            LastViewedEntity(
                stationId = lastViewed.stationId.value,
                coordinates =
                AddressInfoEntity(lastViewed.coordinates.latitude, lastViewed.coordinates.longitude),
                isRoaming = lastViewed.isRoaming,
                addressInfo = lastViewed.addressInfo,
                operatorName = lastViewed.operatorName,
                timestamp = System.currentTimeMillis()
            )
        )
        // Runs after the insert completes, so the entry just written already exists when deleteOld
        // runs.
        dataSource.deleteOld()
    }
}

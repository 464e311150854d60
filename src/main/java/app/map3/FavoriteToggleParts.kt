package app.map3

import app.di.AppComponent3
import app.ui.dispatch.FavoritesDao
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import de.syletec.ladeapp.features.favorites.impl.database.FavoritesDatabase

/**
 * The DAO of the favourites database that [app.favorites.FavoritesRepository] reads, taken from the
 * app's singleton component (the same database instance), so an insert shows in its flows.
 */
internal val MapViewModel.favoritesDao: FavoritesDao
    get() {
        val component = BroadcastReceiverComponentManager.generatedComponent(appContext) as AppComponent3
        return (component.favoritesDatabaseProvider.get() as FavoritesDatabase).favoriteDao()
    }

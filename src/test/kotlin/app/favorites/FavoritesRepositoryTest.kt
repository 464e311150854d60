/*
 * Checks the favourites repository on an in-memory Room database. Rows go in straight through the
 * DAO and come out through the repository's flows. The repository and the DAO share one database,
 * so a row inserted behind the repository's back still reaches repository.favorites, and a
 * deletion through the repository reaches favoriteIds.
 */
package app.favorites

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.charging4.StationId
import app.favorite.AddressInfoEntity
import app.favorite.FavoriteEntity
import de.syletec.ladeapp.features.favorites.impl.database.FavoritesDatabase
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourite stations, kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesRepositoryTest {
    /**
     * Held in memory, the database starts empty for each test instance and is gone once closed.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        FavoritesDatabase::class.java,
    ).build()
    /**
     * Passed to the repository and cancelled in close. With a SupervisorJob, one failing child
     * does not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val dao = database.favoriteDao()
    private val repository = FavoritesRepository(scope, dao)

    @After
    fun close() {
        // The scope is cancelled and joined before the database closes, so no coroutine started in
        // it still runs against a closed database.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
    }

    @Test
    fun markedStationIsListedWithItsPlaceAndUnmarkingRemovesIt() = runBlocking {
        dao.insert(FavoriteEntity("st-koeln-dom", AddressInfoEntity(BigDecimal("50.9421"), BigDecimal("6.9573")), false, "Trankgasse 7", "Nordheim"))
        dao.insert(FavoriteEntity("st-bonn-hbf", AddressInfoEntity(BigDecimal("50.732"), BigDecimal("7.097")), false, "Poststraße 1", "Südtal"))

        // Earlier emissions may hold fewer rows, so this waits for the one with both. After ten
        // seconds withTimeout throws and the test fails.
        val favorites = withTimeout(10_000) { repository.favorites.first { it.size == 2 } }
        val dom = favorites.single { it.stationId == StationId("st-koeln-dom") }
        // The stored 50.9421 comes back with six decimal places as 50.942100. BigDecimal's equals
        // compares scale too, so BigDecimal("50.9421") would not match.
        assertEquals(BigDecimal("50.942100"), dom.coordinates.latitude)
        assertEquals(BigDecimal("6.957300"), dom.coordinates.longitude)

        repository.deleteFavorite("st-koeln-dom")

        // The removal may reach the flow after deleteFavorite returns, so first waits until the
        // set is exactly Bonn's id.
        assertEquals(setOf("st-bonn-hbf"), withTimeout(10_000) { repository.favoriteIds.first { it == setOf("st-bonn-hbf") } })
    }
}

/*
 * Checks LastViewedRepository on an in-memory Room database. Stations saved one after another come
 * back newest first, at most ten of them, and a station saved again moves to the front instead of
 * being listed twice. The repository works in a scope the test owns, and close cancels that scope
 * before it closes the database.
 */
package app.favorites

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.charging4.Coordinates
import app.charging4.StationId
import app.favorite.LastViewed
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

/** The recently viewed stations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LastViewedRepositoryTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        FavoritesDatabase::class.java,
    ).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repository = LastViewedRepository(scope, database.lastViewedDao())

    @After
    fun close() {
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
    }

    /**
     * Each id gives its own station. All share the same coordinates, so only the id and the
     * address differ.
     */
    private fun viewed(id: Int) = LastViewed(
        StationId("station-$id"), Coordinates(BigDecimal("50.942100"), BigDecimal("6.957300")), false, "Trankgasse $id", "Operator",
    )

    @Test
    fun onlyTheTenLatestStationsAreKeptLatestFirst() = runBlocking {
        for (i in 1..12) {
            repository.saveLastViewed(viewed(i))
            // Waits two milliseconds between saves, so no two saves fall in the same millisecond.
            Thread.sleep(2)
        }
        // Station 1, by now the oldest, is saved again after station 12 and must lead the list
        // rather than having dropped out.
        repository.saveLastViewed(viewed(1))

        val ids = withTimeout(10_000) { repository.lastViewed.first { it.size == 10 && it[0].stationId.value == "station-1" } }
            .map { it.stationId.value }
        // Worked through: twelve saves, then station-1 again. The list is station-1, then stations
        // 12 down to 4, which makes ten. Stations 2 and 3, the oldest left, are gone.
        assertEquals(listOf("station-1") + (12 downTo 4).map { "station-$it" }, ids)
    }
}

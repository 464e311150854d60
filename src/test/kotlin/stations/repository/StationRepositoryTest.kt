/*
 * Drives a StationRepository against the TestBackend rule's API on its own IO scope, in three
 * ways. The map flow must answer a cluster request emitted into repository.requests. searchNearby
 * applies Filter options around a fixed point, and searchStations matches a place name. One test
 * changes the backend's state between two searches, so the later search sees a charge point that
 * is taken.
 */
package stations.repository

import app.api.TestBackend
import app.charging4.ChargingSpeed
import app.charging4.Coordinates
import app.fenrelio.Filter
import app.mapper.toDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersRequestDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersResponseDto
import de.syletec.ladeapp.apimodel.model.GeoAreaDto
import de.syletec.ladeapp.apimodel.model.GeoCoordinatesDto
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import work.result.Success

/** Stations on the map, near the user and found by text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationRepositoryTest {
    @get:Rule
    val backend = TestBackend()
    /**
     * SupervisorJob keeps one failing child from cancelling the repository's other coroutines;
     * stop cancels the whole scope after each test so none of them outlives it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repository = StationRepository(scope, backend.api())
    /**
     * Built from strings, so the coordinates keep exactly these decimals, which a double literal
     * might not.
     */
    private val dom = Coordinates(BigDecimal("50.942100"), BigDecimal("6.957300"))

    @After
    fun stop() = scope.cancel()

    /**
     * Blocks on the suspending search and keeps only the ids in the order returned, so the list
     * assertions below also check the order.
     */
    private fun nearby(filter: Filter) = runBlocking { repository.searchNearby(dom, filter) }.map { it.stationId.value }

    @Test
    fun mapShowsTheStationsOfTheVisibleArea() = runBlocking {
        // The collector is started before the request is sent and waits for the first Success,
        // passing over any earlier states; the 10 second timeout makes a missing answer fail the
        // test instead of hanging it.
        val shown = async { withTimeout(10_000) { repository.stations.first { it is Success<*> } } }
        // Suspends until something collects requests, so the request emitted below is not sent
        // before the repository is listening.
        repository.requests.subscriptionCount.first { it > 0 }
        val area = GeoAreaDto(GeoCoordinatesDto(dom.latitude.toDto(), dom.longitude.toDto()), BigDecimal("0.01").toDto(), BigDecimal("0.02").toDto())
        repository.requests.emit(ChargeStationsClustersRequestDto(area, 17.0, null))

        val stations = (shown.await() as Success<*>).value as ChargeStationsClustersResponseDto
        // Compared as a set, so only which stations arrive matters, not their order.
        assertEquals(setOf("st-koeln-dom", "st-koeln-neumarkt", "st-koeln-deutz"), stations.chargeStations.map { it.stationId.value }.toSet())
    }

    @Test
    fun filterLimitsNearbyStationsToTheNetworkThePowerClassAndFreeSpots() {
        assertEquals(listOf("st-koeln-dom", "st-koeln-neumarkt", "st-koeln-deutz"), nearby(Filter("adhoc", inNetworkOnly = true)))
        // Only Neumarkt stays when the power class is restricted to ULTRA_FAST.
        assertEquals(listOf("st-koeln-neumarkt"), nearby(Filter("adhoc", powerInterval = ChargingSpeed.ULTRA_FAST)))
        // "Available only" leaves out Ehrenfeld once its one charge point is taken.
        synchronized(backend.backend.state) { backend.backend.state.stations.getValue("st-koeln-ehrenfeld").points.single().occupied = true }
        // This runs after the charge point was marked occupied, so freeSpotsOnly is tested against
        // the changed state.
        assertEquals(listOf("st-koeln-dom", "st-koeln-neumarkt", "st-koeln-deutz"), nearby(Filter("adhoc", freeSpotsOnly = true)))
    }

    @Test
    fun textSearchFindsTheStationByItsPlace() {
        // The search text is matched against the station's place, searched from the same point as
        // the other tests.
        val found = runBlocking { repository.searchStations("Messe", dom.latitude, dom.longitude) }

        // single() also fails when more than one station matches "Messe".
        assertEquals("Messe Deutz", found.single().locationName)
    }
}

package pricing

import app.api.TestBackend
import app.charging2.StationDetail
import app.charging4.ChargePointStatus
import app.charging4.ChargeStatus
import app.charging4.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import work.result.Success

/** A station's details with its charge points, and whether the app can charge there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationDetailRepositoryTest {
    @get:Rule
    val backend = TestBackend()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() = scope.cancel()

    private fun detail(stationId: String) = runBlocking {
        withTimeout(10_000) { StationDetailRepository(stationId, scope, backend.api()).detailState.first { it is Success<*> } }
            .value as StationDetail
    }

    @Test
    fun stationShowsItsChargePointsWithTheirLiveStatus() {
        val dom = detail("st-koeln-dom")

        assertEquals("Parkhaus Dom", dom.name)
        assertEquals(
            listOf("DE*SWN*E1001*1" to ChargePointStatus.AVAILABLE, "DE*SWN*E1001*2" to ChargePointStatus.NOT_AVAILABLE),
            dom.chargePoints.map { it.evseId.value to it.liveStatus },
        )
        assertEquals(ChargeStatus.POSSIBLE, dom.chargingAvailability.chargingPossible)
        assertEquals("PARKING_GARAGE", dom.chargePoints.first().locationType.toString())
        // Each charge point keeps its own status, plugs and place, and gets its own entry of the one tariff that prices them all.
        val neumarkt = detail("st-koeln-neumarkt")
        assertEquals(
            listOf("OPERATIVE [CCS, CHADEMO] ON_STREET", "INOPERATIVE [CCS] ON_STREET"),
            neumarkt.chargePoints.map { "${it.status} ${it.plugTypes} ${it.locationType}" },
        )
        val pricings = neumarkt.chargePointPricings
        assertEquals(listOf("DE*SWN*E1002*1", "DE*SWN*E1002*2"), pricings.map { it.chargePointId.value })
        assertNotNull(pricings.first().tariffId)
        assertEquals(pricings.first().tariffId, pricings.last().tariffId)
        assertNotNull(neumarkt.stationPricing)
    }

    /** Why the app cannot charge there (not possible at all: GuestStationDetailTest), which that screen does not show. */
    @Test
    fun stationOfAnOperatorWithoutAppBackendKeepsTheReason() {
        assertEquals(DataSource.NO_OPERATOR_BACKEND, detail("st-koeln-ehrenfeld").chargingAvailability.reason)
    }
}

/*
 * Checks that a StationScannerViewModel, wired to a ChargeStationRepository on the TestBackend
 * rule's ChargeStationApi, turns an unknown QR code into the backend's 400 ClientError. It then
 * checks that the next valid scan clears that error at once and later yields the code's station.
 */
package stationlookup

import app.api.TestBackend
import app.api.idleUntil
import app.api3.ChargeStationApi
import app.chargestation.ChargeStationRepository
import app.charging4.StationId
import app.network.errors.ClientError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scanned QR code of a charge point leads to its station. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StationScannerViewModelTest {
    @get:Rule
    val backend = TestBackend()
    private val viewModel = StationScannerViewModel(
        ChargeStationRepository(CoroutineScope(Dispatchers.IO), backend.api<ChargeStationApi>()),
    )

    @Test
    fun unknownCodeFailsWithTheBackendsMessageIdAndANewScanClearsIt() {
        viewModel.onCodeScanned("no charge point here")

        // The lookup runs on Dispatchers.IO, so the test waits with idleUntil instead of reading
        // the error right after the scan; the assertion fails the test if the error never appears.
        assertTrue(idleUntil { viewModel.error.value != null })
        // The cast throws if the view model reports any other kind of error, which also fails the
        // test.
        val error = viewModel.error.value as ClientError
        assertEquals(400, error.statusCode)
        assertEquals("E_INVALID_QR_CODE", error.messageId)
        assertNull(viewModel.station.value)

        viewModel.onCodeScanned("DE*SWN*E1001*1")
        // This is asserted before any waiting, so the new scan must drop the old error straight
        // away and not only when the backend answers.
        assertNull(viewModel.error.value)
        assertTrue(idleUntil { viewModel.station.value != null })
        assertEquals(StationId("st-koeln-dom"), viewModel.station.value!!.stationId)
    }
}

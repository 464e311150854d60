/*
 * Checks how a failed backend call reaches the caller of a generated API. A refusal with an HTTP
 * status becomes a ClientError carrying that status. A backend that cannot be reached leaves an
 * IOException. Both tests go through failureOf, which runs the suspending call and returns what it
 * threw.
 */
package app.network.errors

import app.api.ApiServiceFactoryBase
import app.api.TestBackend
import app.api3.ChargeStationApi
import app.network.mapping.MessageIdReader
import de.syletec.ladeapp.apimodel.model.ChargeStationByQrCodeRequestDto
import java.io.IOException
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How failed backend calls reach the app: every job that calls the backend relies on this. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorAdapterFactoryTest {
    @get:Rule
    val backend = TestBackend()
    private val request = ChargeStationByQrCodeRequestDto("DE*SWN*E1001*1")

    /**
     * The !! makes the test fail with a NullPointerException if the call unexpectedly succeeds.
     */
    private fun failureOf(api: ChargeStationApi): Throwable =
        runBlocking { runCatching { api.getChargeStationByQrCode(request) }.exceptionOrNull()!! }

    @Test
    fun refusedCallWithoutMessageIdIsAClientErrorWithItsStatus() {
        // The service is built from a bare OkHttpClient rather than through backend.api, and the
        // backend is expected to refuse it with 401 and no message id.
        val withoutKey = ApiServiceFactoryBase(Provider { OkHttpClient() }, backend.moshi, MessageIdReader())
            .create(ChargeStationApi::class.java, backend.backend.baseUrl) as ChargeStationApi

        val error = failureOf(withoutKey) as ClientError

        assertEquals(401, error.statusCode)
        assertNull(error.messageId)
    }

    @Test
    fun unreachableBackendKeepsTheTransportFailure() {
        val api = backend.api<ChargeStationApi>()
        // Closing the backend after the API exists makes the call fail in transport, before any
        // HTTP status.
        backend.close()

        val error = failureOf(api)

        assertTrue(error is IOException)
        assertFalse(error is ClientError)
    }
}

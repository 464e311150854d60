package app.web

import app.api.idleUntil
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The credit-card check page hands the payment provider's result to the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JavascriptBridgeTest {
    @Test
    fun checkResultOfThePageReachesTheApp() {
        var received: Any? = null
        val bridge = JavascriptBridge { received = it }

        // The page's script calls the bridge from the web view's own thread.
        val page = Thread {
            bridge.postMessage(
                """{"status":"VALID","pseudocardpan":"9410010000123456","truncatedcardpan":"411111XXXXXX1111","cardexpiredate":"2912","errorMessage":null}""",
            )
        }
        page.start()
        page.join()

        idleUntil { received != null }
        assertEquals(CreditCardResponse("VALID", "9410010000123456", "411111XXXXXX1111", "2912", null), received)
    }
}

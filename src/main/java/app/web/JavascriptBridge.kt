package app.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import org.json.JSONObject

/**
 * The script bridge of the credit-card check page (added as `Android`): the page posts the
 * payment provider's check result as a JSON object, which goes to [onResponse] as a
 * [CreditCardResponse] on the main thread.
 */
class JavascriptBridge(private val onResponse: (Any) -> Any?) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun postMessage(message: String) {
        val response = parse(message)
        mainHandler.post { onResponse(response) }
    }

    private fun parse(message: String): CreditCardResponse {
        val json = JSONObject(message)
        // The provider names its fields in lower case (pseudocardpan); camel case is read too.
        fun field(name: String): String? {
            val key = if (json.has(name)) name else name.lowercase()
            return if (json.isNull(key)) null else json.optString(key)
        }
        return CreditCardResponse(
            status = field("status"),
            pseudoCardPan = field("pseudoCardPan"),
            truncatedCardPan = field("truncatedCardPan"),
            cardExpireDate = field("cardExpireDate"),
            errorMessage = field("errorMessage"),
        )
    }
}

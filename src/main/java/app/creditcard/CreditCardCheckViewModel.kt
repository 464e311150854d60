/*
 * Builds the address of the credit-card check page once, at creation, from baseUrl and the bdewId
 * carried in the CreditCardFormGraph route arguments held by savedStateHandle.
 */
package app.creditcard

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.syletec.ladeapp.screens.creditcardform.NavRouteCreditCardFormGraph as CreditCardFormGraph
import androidx.navigation.toRoute

class CreditCardCheckViewModel(
    savedStateHandle: SavedStateHandle,
    baseUrl: String
) : ViewModel() {

    val url: Uri

    init {
        val graph = savedStateHandle.toRoute<CreditCardFormGraph>()

        // Adds the segments api, v1, static and credit-card-check after any path baseUrl already
        // has, then bdewId as an encoded query parameter.
        url = Uri.parse(baseUrl)
            .buildUpon()
            .appendPath("api")
            .appendPath("v1")
            .appendPath("static")
            .appendPath("credit-card-check")
            .appendQueryParameter("bdewId", graph.bdewId)
            .build()
    }
}

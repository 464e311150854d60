/*
 * Checks under Robolectric that the view model builds the check page address from the given base
 * URL and the saved bdewId argument.
 */
package app.creditcard

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The credit-card check page of the provider's payment account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreditCardCheckViewModelTest {
    @Test
    fun pageAddressCarriesTheProvidersBdewId() {
        val viewModel = CreditCardCheckViewModel(
            SavedStateHandle(mapOf("bdewId" to "DE*SWN&1")),
            "https://backend.service.example/ladeapp-api",
        )

        // The base URL's own path segment stays in front of the appended page path.
        assertEquals("/ladeapp-api/api/v1/static/credit-card-check", viewModel.url.path)
        // The id contains '*' and '&', so getting it back whole shows it was encoded into the
        // query instead of being split at '&'.
        assertEquals("DE*SWN&1", viewModel.url.getQueryParameter("bdewId"))
        assertEquals("backend.service.example", viewModel.url.host)
    }
}

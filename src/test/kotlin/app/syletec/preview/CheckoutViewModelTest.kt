/*
 * Checks CheckoutViewModel for a private customer ordering cards. With the billing address set
 * apart and every personal and address field filled, submitEnabled's first value is true, with no
 * company name given. An offer that fails to load, because it was removed from the stub state,
 * loads after onRetry once it is restored.
 */
package app.syletec.preview

import app.charging4.Salutation
import app.di.TestApp
import app.api.idleUntil
import app.ui2.onRetry
import app.ui2.submitEnabled
import androidx.compose.ui.text.input.TextFieldValue
import de.syletec.ladeapp.model.CustomerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import work.result.ErrorWithValue
import work.result.Success

/**
 * Order cards: a private customer's own shipping address lets the step go on (every valid
 * field read as an error, and the company name that only business customers see was required).
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    @get:Rule
    val app = TestApp()

    @Test
    fun privateCustomerGoesOnWithAnOwnShippingAddress() = runBlocking {
        val form = app.viewModel<CheckoutViewModel>(
            "pelraDorId" to "0ffe0000-0000-4000-8000-000000000001", "customerType" to CustomerType.PRIVATE, "isEditMode" to false,
        )
        // False makes the fields below the customer's own shipping address, apart from billing.
        form.isBillingAddressSameAsShippingAddressInput = false
        form.salutation = Salutation.entries.first()
        form.firstName = TextFieldValue("Erika")
        form.lastName = TextFieldValue("Musterfrau")
        form.street = TextFieldValue("Ring")
        form.houseNumber = TextFieldValue("12")
        form.zipCode = TextFieldValue("10115")
        form.city = TextFieldValue("Berlin")

        // first() takes the value submitEnabled holds once the fields are set.
        assertTrue(form.submitEnabled.first())
    }

    @Test
    fun aFailedOfferLoadsAgainOnRetry() {
        val id = "0ffe0000-0000-4000-8000-000000000001"
        // The offer is removed under the state's lock, so the first load fails; it is kept for the
        // restore.
        val offer = synchronized(app.backend.state) { app.backend.state.offers.remove(id)!! }
        val form = app.viewModel<CheckoutViewModel>("pelraDorId" to id, "customerType" to CustomerType.PRIVATE, "isEditMode" to false)
        // A collector keeps offerFlow running, as the screen would.
        app.scope.launch { form.offerFlow.collect {} }
        assertTrue(idleUntil { form.offerFlow.value is ErrorWithValue<*> })

        synchronized(app.backend.state) { app.backend.state.offers[id] = offer }
        form.onRetry()
        // Waits longer than the default for the reloaded offer.
        assertTrue(idleUntil(10_000) { form.offerFlow.value is Success<*> })
    }
}

/*
 * Checks on the test backend that a contract added without a shipping address gets its billing
 * address id as shipping address. The contract ids are read before the call, and the new contract
 * is the only one not among them. Both reads lock on the backend state object.
 */
package app.addcontract

import app.charging4.PaymentMethod
import app.createcontract.registration.PaymentData
import app.di.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contract a signed-in customer adds without a shipping address is shipped to its billing address. */
@RunWith(RobolectricTestRunner::class)
class AddContractViewModelTest {
    @get:Rule
    val app = TestApp()
    private val offer = "0ffe0000-0000-4000-8000-000000000002"
    private val billing = "add70000-0000-4000-8000-000000000001"

    @Test
    fun contractWithoutAShippingAddressIsShippedToItsBillingAddress() {
        app.signIn()
        val viewModel = app.viewModel<AddContractViewModel>("pelraDorId" to offer)
        // Locks on the backend state so the key set is read consistently.
        val before = synchronized(app.backend.state) { app.backend.state.contracts.keys.toSet() }

        runBlocking {
            viewModel.startContractCreation(
                "9a7e0000-0000-4000-8000-000000000001", "Max", "Mustermann", offer,
                PaymentData(PaymentMethod.SEPA, "DE89 3704 0044 0532 0130 00"), 1, billing, null, null,
                "c0570000-0000-4000-8000-000000000001",
            )
        }

        // single fails the test if no contract, or more than one, was added.
        val added = synchronized(app.backend.state) { app.backend.state.contracts.values.single { it.id !in before } }
        assertEquals(billing, added.shippingAddressId)
    }
}

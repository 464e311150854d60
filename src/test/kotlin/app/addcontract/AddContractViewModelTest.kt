package app.addcontract

import app.api.idleUntil
import app.charging4.ContractDetails
import app.charging4.PaymentMethod
import app.contractdetails.ContractDetailsViewModel
import app.contracts.ContractsState
import app.contracts.ContractsViewModel
import app.createcontract.registration.PaymentData
import app.di.TestApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import work.result.Success

/** J36: a signed-in customer of a provider adds another of its contracts. */
@RunWith(RobolectricTestRunner::class)
class AddContractViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope
    private val offer = "0ffe0000-0000-4000-8000-000000000002"
    private val billing = "add70000-0000-4000-8000-000000000001"

    @Test
    fun summaryShowsTheOfferAndADirectDebitContractStartsAtOnceShippedToTheBillingAddress() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        val viewModel = app.viewModel<AddContractViewModel>("pelraDorId" to offer)
        scope.launch { viewModel.contractCreationRequest.collect {} }
        assertTrue(idleUntil { viewModel.contractCreationRequest.value is Success })
        assertEquals("Nordheim Strom Plus", viewModel.contractCreationRequest.value!!.value!!.pelraDor.name)

        val created = runBlocking {
            viewModel.startContractCreation(
                "9a7e0000-0000-4000-8000-000000000001", "Max", "Mustermann", offer,
                PaymentData(PaymentMethod.SEPA, "DE89 3704 0044 0532 0130 00"), 1, billing, null, null,
                "c0570000-0000-4000-8000-000000000001",
            )
        }

        assertTrue(created.redirectUrl, created.redirectUrl.endsWith("://addcontract/confirmation/success"))
        val contracts = app.viewModel<ContractsViewModel>()
        scope.launch { contracts.stateFlow.collect {} }
        assertTrue(idleUntil { ((contracts.stateFlow.value as? Success<*>)?.value as ContractsState?)?.contracts?.size == 3 })
        val added = ((contracts.stateFlow.value as Success<*>).value as ContractsState).contracts
            .single { it.pelraDorName == "Nordheim Strom Plus" }
        val details = app.viewModel<ContractDetailsViewModel>("contractId" to added.contractId)
        scope.launch { details.state.collect {} }
        assertTrue(idleUntil { details.state.value is Success })
        assertEquals(billing, (details.state.value.value as ContractDetails).shippingAddress.id)
    }
}

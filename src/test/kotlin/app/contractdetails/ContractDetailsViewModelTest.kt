package app.contractdetails

import app.api.enums.ContractStatus
import androidx.compose.runtime.mutableStateOf
import app.api.idleUntil
import app.charging4.CancellationType
import app.charging4.ContractDetails
import app.di.TestApp
import app.error2.OperationType
import app.network.errors.ClientError
import app.ui.ErrorState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scan.LoadResult
import work.result.Success

/** J30–J33: a contract's details, changing its addresses, cancelling and revoking it. */
@RunWith(RobolectricTestRunner::class)
class ContractDetailsViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope
    private lateinit var viewModel: ContractDetailsViewModel

    @Before
    fun signIn() {
        app.signIn()
        viewModel = app.viewModel("contractId" to "c0de0000-0000-4000-8000-000000000001")
    }

    /** The details the screen shows, once [done] holds for them. */
    private fun details(of: ContractDetailsViewModel = viewModel, done: (ContractDetails) -> Boolean = { true }): ContractDetails {
        scope.launch { of.state.collect {} }
        assertTrue(idleUntil { (of.state.value as? Success)?.value?.let(done) == true })
        return of.state.value.value!!
    }

    @Test
    fun cancellingWithNoticeEndsTheContractAtItsNextPossibleDate() {
        val end = details().nextPossibleCancellation.single { it.contractCancellationType == CancellationType.NOTICE_PERIOD }.contractEndDateTime

        runBlocking { viewModel.cancelContract(CancellationType.NOTICE_PERIOD) }

        assertEquals(end, details { it.status == ContractStatus.CANCELED }.endDateTime)
    }

    @Test
    fun changedShippingAddressIsStoredOnTheContract() {
        val loaded = details()

        runBlocking { viewModel.updateContract(loaded.billingAddress.id, "add70000-0000-4000-8000-000000000003", loaded.version) }

        assertEquals("add70000-0000-4000-8000-000000000003", details { it.version > loaded.version }.shippingAddress.id)
    }

    @Test
    fun addressPickedForBillingIsStoredOnTheContract() {
        val loaded = details()
        val error = ErrorState(OperationType.SEND, {}, null, null)

        // What the screen launches with the address picker's result: the loaded details, then the update.
        val picked = LoadResult("add70000-0000-4000-8000-000000000003")
        runBlocking { SyncCoroutine(error, mutableStateOf<Any?>(false), viewModel, picked)(this) }

        assertEquals(null, error.errorThrowable.value)
        assertEquals(picked.addressId, details { it.version > loaded.version }.billingAddress.id)
    }

    @Test
    fun aRecentContractIsRevokedButOneOutOfItsWithdrawalPeriodIsNot() {
        val recent = app.viewModel<ContractDetailsViewModel>("contractId" to "c0de0000-0000-4000-8000-000000000002")
        assertTrue(details(recent).canRevoke)
        assertFalse(details().canRevoke)

        runBlocking { recent.terminateContract() }
        // Refused, the screen's revoke (TerminateContractLambda) shows the error and closes its dialog.
        val error = ErrorState(OperationType.SEND, {}, null, null)
        val dialog = mutableStateOf(true)
        runBlocking { TerminateContractLambda(error, viewModel, dialog)() }

        details(recent) { it.status == ContractStatus.REVOKED }
        assertEquals(409, (error.errorThrowable.value as ClientError).statusCode)
        assertFalse(dialog.value)
    }

    @Test
    fun cancellingBeforeTheDetailsAreLoadedIsRefusedWithoutACall() {
        val refused = runBlocking { runCatching { viewModel.cancelContract(CancellationType.EXTRAORDINARILY) } }

        assertTrue(refused.exceptionOrNull() is IllegalStateException)
        assertEquals(ContractStatus.ACTIVE, details().status)
    }
}

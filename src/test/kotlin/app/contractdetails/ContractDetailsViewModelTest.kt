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
import work.result.Success

/** A contract's details, cancelling and revoking it: what the start tests in ContractDetailsScreenTest do not take. */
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

    /** The details the screen shows, once they have loaded. */
    private fun details(): ContractDetails {
        scope.launch { viewModel.state.collect {} }
        assertTrue(idleUntil { viewModel.state.value is Success })
        return viewModel.state.value.value!!
    }

    /**
     * A contract out of its withdrawal period offers no revocation; revoked all the same, it is refused, and the
     * screen's revoke (TerminateContractLambda) shows the error and closes its dialog.
     */
    @Test
    fun aContractOutOfItsWithdrawalPeriodIsNotRevoked() {
        assertFalse(details().canRevoke)

        val error = ErrorState(OperationType.SEND, {}, null, null)
        val dialog = mutableStateOf(true)
        runBlocking { TerminateContractLambda(error, viewModel, dialog)() }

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

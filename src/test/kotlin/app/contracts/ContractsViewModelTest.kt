/*
 * Loads the signed-in user's contracts through ContractsViewModel and checks that both are listed
 * with their provider names. It then terminates one through ContractDetailsViewModel and expects a
 * refresh to show it revoked.
 */
package app.contracts

import app.api.enums.ContractStatus
import app.api.idleUntil
import app.contractdetails.ContractDetailsViewModel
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

/** The user's contracts. */
@RunWith(RobolectricTestRunner::class)
class ContractsViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope

    @Test
    fun contractsAreListedWithTheirProviderAndRefreshShowsAChange() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        val viewModel = app.viewModel<ContractsViewModel>()
        // A collector is launched so the state flow has a subscriber while the test polls its
        // value.
        scope.launch { viewModel.stateFlow.collect {} }
        // Waits until the flow holds a Success whose ContractsState passes done. Any other value,
        // or a null state, counts as not yet reached.
        fun shown(done: (ContractsState) -> Boolean) =
            idleUntil { ((viewModel.stateFlow.value as? Success<*>)?.value as ContractsState?)?.let(done) == true }

        assertTrue(shown { it.contracts.size == 2 })
        val listed = (viewModel.stateFlow.value as Success<*>).value as ContractsState
        assertEquals(
            setOf("Nordheim Strom Basis" to "Stadtwerke Nordheim", "Südtal Laden" to "Energie Südtal"),
            listed.activeContracts.value.map { it.contract.pelraDorName to it.providerName }.toSet(),
        )

        // The termination goes through a separate details view model, so the list is refreshed to
        // pick it up.
        runBlocking { app.viewModel<ContractDetailsViewModel>("contractId" to "c0de0000-0000-4000-8000-000000000002").terminateContract() }
        viewModel.refresh()

        assertTrue(shown { state -> state.contracts.any { it.status == ContractStatus.REVOKED } })
    }
}

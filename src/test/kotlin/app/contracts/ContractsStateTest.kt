/*
 * Builds a ContractsState from the backend's contract list and the user's mapped profile. Before
 * that, it cancels one contract with notice and revokes another. It then checks which list each
 * contract lands in and how a selected provider id narrows both lists.
 */
package app.contracts

import app.api.TestBackend
import app.api.enums.TerminationType
import app.api3.ContractApi
import app.api3.UserApi
import app.mapper.UserMapper
import de.syletec.ladeapp.apimodel.model.CancelContractRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which contracts the list shows as active or ended, and the provider chips narrowing it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContractsStateTest {
    @get:Rule
    val backend = TestBackend().apply { login() }

    @Test
    fun cancelledContractStaysActiveRevokedOneEndsAndProviderChipsNarrowBothLists() {
        val contracts = backend.api<ContractApi>()
        val state = runBlocking {
            val cancelled = "c0de0000-0000-4000-8000-000000000001"
            // The cancel request carries the contract's current version, so the contract is
            // fetched first.
            contracts.cancelContract(cancelled, CancelContractRequestDto(contracts.getContract(cancelled).version, TerminationType.NOTICE_PERIOD))
            contracts.revokeContract("c0de0000-0000-4000-8000-000000000002")
            contractsStateOf(contracts.getContracts(emptyList()), UserMapper.toUserModel(backend.api<UserApi>().getSelf()))
        }
        // Pairs each shown contract's name with its provider name, taken from the active or the
        // inactive list.
        fun shown(active: Boolean) = (if (active) state.activeContracts else state.inactiveContracts).value
            .map { it.contract.pelraDorName to it.providerName }

        assertEquals(listOf("Nordheim Strom Basis" to "Stadtwerke Nordheim"), shown(active = true))
        assertEquals(listOf("Südtal Laden" to "Energie Südtal"), shown(active = false))

        // Selecting a provider id changes the lists' values without rebuilding the state, since
        // the asserts below read them again.
        state.filterState.selectedIds.add("9a7e0000-0000-4000-8000-000000000002")

        assertEquals(emptyList<Any>(), shown(active = true))
        assertEquals(listOf("Südtal Laden" to "Energie Südtal"), shown(active = false))
    }
}

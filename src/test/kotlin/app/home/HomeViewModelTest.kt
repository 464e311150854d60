package app.home

import app.api.idleUntil
import app.contracts.selection
import app.di.TestApp
import app.tariff.TariffSelectionState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import work.result.Success

/** The tariffs of a contract. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope

    @Test
    fun basicAndSpecificTariffsOfTheContractAreShown() {
        app.signIn()
        val viewModel = app.viewModel<HomeViewModel>("contractId" to "c0de0000-0000-4000-8000-000000000001")
        scope.launch { viewModel.uiState.collect {} }

        assertTrue(idleUntil { viewModel.uiState.value is Success<*> })
        val tariffs = (viewModel.uiState.value as Success<*>).value as TariffSelectionState
        // AC list and DC list: the basic tariff first and selected, then the contract's own tariff.
        val expected = listOf(Triple(0, "Basis", true), Triple(1, "Heimnetz Nordheim", false))
        assertEquals(expected, tariffs.baseTariffSelections.value.map { Triple(it.index, it.name, it.isSelected) })
        assertEquals(expected, tariffs.contractTariffSelections.value.map { Triple(it.index, it.name, it.isSelected) })
        // The DC list shows the contract tariff's DC prices.
        assertEquals(tariffs.contractTariffs.single().dcComponent, tariffs.contractTariffSelections.value[1].component)

        // On the DC tab, the picked tariff is marked in the DC list; the AC list keeps its pick.
        tariffs.selection.select(1)
        tariffs.select(tariffs.filters[1])
        assertEquals(listOf(false, true), tariffs.contractTariffSelections.value.map { it.isSelected })
        assertEquals(listOf(true, false), tariffs.baseTariffSelections.value.map { it.isSelected })
    }
}

package app.filter

import app.api.idleUntil
import app.charging4.ChargingSpeed
import app.di.TestApp
import app.fenrelio.EntryLookup
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map's quick filters change the guest's ("adhoc") or the signed-in user's ("contract") map filter. */
@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope
    private val filters = app.component.entryLookup.get() as EntryLookup
    private val viewModel = FilterViewModel(filters, app.session)

    @Test
    fun fastChargingChipSetsTheGuestsFilterToFastAndBack() {
        scope.launch { viewModel.uiState.collect {} }

        // Set again while waiting: the repository's first load of the stored filter may replace a change made before it.
        assertTrue(idleUntil { viewModel.setQuickFilter(FastChargingFilter(true)); viewModel.uiState.value == QuickFilterState(true, false, false) })
        assertEquals(ChargingSpeed.FAST, filters.findEntry("adhoc").stateFlow.value.powerInterval)

        assertTrue(idleUntil { viewModel.setQuickFilter(FastChargingFilter(false)); viewModel.uiState.value == QuickFilterState(false, false, false) })
    }

    @Test
    fun ultraFastFilterAlsoShowsTheFastChipAndInNetworkItsOwn() {
        scope.launch { viewModel.uiState.collect {} }

        assertTrue(idleUntil {
            filters.findEntry("adhoc").setChargingSpeed(ChargingSpeed.ULTRA_FAST)
            viewModel.setQuickFilter(InNetworkOnlyFilter(true))
            viewModel.uiState.value == QuickFilterState(true, false, true)
        })
    }

    /** Signed in, a chip changes the user's own ("contract") map filter. */
    @Test
    fun signedInTheChipSetsTheUsersOwnFilter() {
        app.signIn()
        scope.launch { viewModel.uiState.collect {} }

        assertTrue(idleUntil { viewModel.setQuickFilter(FastChargingFilter(true)); filters.findEntry("contract").stateFlow.value.powerInterval == ChargingSpeed.FAST })
    }
}

package app.filter4

import app.api.idleUntil
import app.charging4.ChargingSpeed
import app.di.TestApp
import app.fenrelio.EntryLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter screen edits the guest's map filter; a power class picked twice is dropped, reset clears all. */
@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {
    @get:Rule
    val app = TestApp()

    @Test
    fun filterScreenChangesTheGuestsMapFilter() {
        val viewModel = app.viewModel<FilterViewModel>()
        val stored = (app.component.entryLookup.get() as EntryLookup).findEntry("adhoc").stateFlow
        assertFalse(viewModel.showProviderFilters.value)

        // Set again while waiting: the repository's first load of the stored filter may replace a change made before it.
        assertTrue(idleUntil {
            if (stored.value.powerInterval != ChargingSpeed.ULTRA_FAST) viewModel.filterPowerInterval(ChargingSpeed.ULTRA_FAST)
            viewModel.filterFreeSpotsOnly(true)
            viewModel.filter.value.powerInterval == ChargingSpeed.ULTRA_FAST && viewModel.filter.value.freeSpotsOnly
        })
        assertEquals(true, stored.value.freeSpotsOnly)

        // That load may still end after a step and bring the stored filter back: a step is repeated until it stands.
        assertTrue(idleUntil {
            if (stored.value.powerInterval != null) viewModel.filterPowerInterval(ChargingSpeed.ULTRA_FAST)
            viewModel.filter.value.powerInterval == null
        })
        assertTrue(idleUntil {
            if (stored.value.hasCriteria) viewModel.resetFilter()
            !viewModel.filter.value.freeSpotsOnly && !stored.value.hasCriteria
        })
    }
}

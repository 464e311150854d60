package app.ui.state

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging2.StationDetail
import app.listing.ItemPaddingLambda
import app.ui.StationDetailSlot
import app.ui.SupportButton
import app.ui.components.StationCardSection
import app.ui.map.SyncState
import work.result.ScreenState

/*
 * The items of the charge point list (ChargePointListContent) as plain composable calls; the
 * first three run the compiled item bodies with the current composer.
 */

/** The payment options that replace the whole list in compact mode (StationDetailSlot, id 3). */
class CompactPaymentOptions(
    private val stationSession: StationDetail,
    private val isLoading: Boolean,
    private val onShowHints: () -> Unit,
    private val onResetFilters: () -> Unit,
    private val screenState: ScreenState<*>,
    private val onProceed: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        StationDetailSlot(stationSession, isLoading, onShowHints, onResetFilters, screenState, onProceed)
            .invoke(null, currentComposer, 0)
    }
}

/** The station's detail header at the top of the list (ItemPaddingLambda, variant 0). */
class StationHeaderItem(private val stationSession: StationDetail, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        ItemPaddingLambda(stationSession, modifier, 0).invoke(null, currentComposer, 0)
    }
}

/**
 * The station header with the charging card and, for a contract charge, the contract section
 * (StationCardSection, case 3).
 */
class StationMenuItem(
    private val screenState: ScreenState<*>,
    private val interfaceState: SyncState,
    private val stationSession: StationDetail,
    private val isLoading: Boolean,
    private val onShowHints: () -> Unit,
    private val onResetFilters: () -> Unit,
    private val onProceed: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        StationCardSection(stationSession, modifier, screenState, isLoading, onShowHints, interfaceState, onResetFilters, onProceed)
            .invoke(null, currentComposer, 0)
    }
}

/** The support button under the charge points. */
class SupportFooterItem(private val onRefresh: () -> Unit, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        SupportButton(onRefresh, modifier.padding(top = 16.dp))
    }
}

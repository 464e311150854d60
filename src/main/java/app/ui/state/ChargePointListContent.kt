/*
 * Fills a lazy list for a station screen in one of two shapes. When the screen state holds an
 * empty Optional and the sync state is CONTRACT, only a compact payment options item is emitted.
 * Otherwise the list gets a station header, a menu, one row per charge point and a support footer,
 * in that order. All items of the full layout share one full-width modifier with 16 dp side
 * padding, and the charge point rows are drawn through ChargePointItemContent.
 */
package app.ui.state

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging2.StationDetail
import app.charging4.ZallaRoType
import app.charging4.ChargePointId
import app.ui.state.SupportFooterItem
import app.ui.state.StationHeaderItem
import app.ui.state.StationMenuItem
import app.ui.state.CompactPaymentOptions
import app.ui.map.SyncState
import work.result.ScreenState
import java.util.Optional

class ChargePointListContent(private val screenState: ScreenState<*>, private val interfaceState: SyncState, private val stationSession: StationDetail, private val isLoading: Boolean, private val onShowHints: () -> Unit, private val onRefresh: () -> Unit, private val providerCards: List<ChargePointWithInfo>, private val selectionCallback: (ChargePointId) -> Unit, private val refreshCallback: (ChargePointId) -> Unit, private val onProceed: () -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The test uses Optional equality, so a null value or a present Optional fails it and
        // falls through to the full layout.
        val needsCompactOptions = screenState.value == Optional.empty<Any>() && interfaceState.state == ZallaRoType.CONTRACT
        if (needsCompactOptions) {
            lazyListScope.item {
                CompactPaymentOptions(
                    stationSession = stationSession,
                    isLoading = isLoading,
                    onShowHints = onShowHints,
                    onResetFilters = onRefresh,
                    screenState = screenState,
                    onProceed = onProceed
                )()
            }
            // Returning here keeps the header, menu, rows and footer out of the compact layout.
            return
        }

        val padding = Modifier.fillMaxWidth().padding(horizontal = 16.dp)

        lazyListScope.item {
            StationHeaderItem(
                stationSession = stationSession,
                modifier = padding
            )()
        }

        lazyListScope.item {
            StationMenuItem(
                screenState = screenState,
                interfaceState = interfaceState,
                stationSession = stationSession,
                isLoading = isLoading,
                onShowHints = onShowHints,
                onResetFilters = onRefresh,
                onProceed = onProceed,
                modifier = padding
            )()
        }

        val itemContent = ChargePointItemContent(providerCards, stationSession, selectionCallback, refreshCallback, padding)
        // Each row is keyed by its evseId value so Compose can keep row state when rows move; keys
        // must be unique, so two entries with the same evseId would make the list throw. All rows
        // share a null content type.
        lazyListScope.items(
            count = providerCards.size,
            contentType = { null },
            key = { index -> providerCards[index].chargePoint.evseId.value },
            itemContent = { index -> itemContent(this, index) }
        )

        lazyListScope.item {
            SupportFooterItem(
                onRefresh = onProceed,
                modifier = padding
            )()
        }
    }
}

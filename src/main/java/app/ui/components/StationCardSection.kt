package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging.provider.ProviderChargeCard
import app.charging2.StationDetail
import app.charging4.ZallaRoType
import app.ui.map.SyncState
import app.ui2.ChargingCardRow
import app.ui2.ChargingPanelBody
import java.util.Optional
import work.result.ScreenState

/**
 * The charging card part of a station's charge point list (case 3 of the merged menu-content
 * lambda bodies), as a (receiver, composer, changed) lambda: the row of the selected card's provider
 * (a contract charge's card; a click runs [onClick]), 16 dp of space and, only for a
 * contract charge ([processType] CONTRACT), the card panel: its card selection runs [onClick], its
 * retry [onSelect] (the cards' reload; [onReload] is the screen's support action).
 * [cardState]'s value is an Optional of the selected ProviderChargeCard.
 */
class StationCardSection(
    private val station: StationDetail,
    private val modifier: Modifier,
    private val cardState: ScreenState<*>,
    private val isContract: Boolean,
    private val onClick: () -> Unit,
    private val processType: SyncState,
    private val onSelect: () -> Unit,
    private val onReload: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Int) and 1)
        return Unit
    }

    @Composable
    private fun Content() {
        // Null when the value is null, the Optional is empty or the card has no provider.
        val providerName = ((cardState.value as Optional<*>?)?.orElse(null) as ProviderChargeCard?)?.provider?.name
        ChargingCardRow(isContract, providerName, station.chargingAvailability.status, onClick, modifier.padding(top = 16.dp))
        Spacer(Modifier.size(16.dp))
        // An ad hoc charge pays at the charge point, so only a contract charge needs the card panel.
        if (processType.value == ZallaRoType.CONTRACT) {
            ChargingPanelBody(cardState, onClick, onSelect, modifier.padding(vertical = 8.dp).fillMaxWidth())
        }
    }
}

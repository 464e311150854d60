package app.callbacks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.lifecycle.Lifecycle
import app.cards.ui.ResultNavigator
import app.charging.nav.EventType
import app.charging.nav.NavRouteChargingStartAuth
import app.charging.nav.StationDetailViewModel
import app.charging.nav.refreshCards
import app.charging.nav.selectedCard
import app.charging2.SettingsHolder
import app.charging2.StationDetail
import app.charging4.ChargeStatus
import app.charging5.ChargeProcessScaffold
import app.listing.ChargePointCardContent
import app.navsupport.NavRouteSupportGraph
import app.ui3.StateCollector
import app.ui3.rememberResultListener
import de.syletec.ladeapp.R
import work.result.ErrorWithValue
import work.result.ScreenState

/**
 * The summary of a contract charge (NavRouteChargingSummaryAuth): the station and charge point, the
 * charging card to charge with (chosen on the card selection, which hands it back through the
 * ResultNavigator contract; the cards can be loaded again), the support of the station's operator
 * and card provider, and the start, which goes on to NavRouteChargingStartAuth with the card.
 * Navigation only runs while the screen is started.
 */
@Composable
fun ContractChargingSummary(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    stationDetailViewModel: StationDetailViewModel = hiltViewModel(navGraphBackStackEntry),
    summaryViewModel: InvoiceAddressViewModel = hiltViewModel(),
) {
    // Keyed on Unit: the process step is set once when the summary is shown.
    LaunchedEffect(Unit) { stationDetailViewModel.onEvent(EventType.SUMMARY) }
    val lifecycleOwner = LocalLifecycleOwner.current
    @Suppress("UNCHECKED_CAST")
    val stationState = StateCollector.collect(stationDetailViewModel.cardsState) as State<SettingsHolder>
    val station = (StateCollector.collect(stationState.value.getSettings()).value as ScreenState<*>?)?.value as StationDetail?
    val cardState = StateCollector.collect(stationDetailViewModel.stationDetailState)
    val card = selectedCard(cardState)

    val cardCallback = remember(stationDetailViewModel) { SelectedCardCallback(stationDetailViewModel, 0) }
    val resultNavigator = rememberResultListener(ResultNavigator::class.java, navController, onResult = { cardCallback(it) })
    val onSelectCard = remember(lifecycleOwner, resultNavigator, stationDetailViewModel) {
        StartedFlowCollector(lifecycleOwner, resultNavigator, stationDetailViewModel, 0)
    }
    val chargePointId = summaryViewModel.invoiceId

    ChargeProcessScaffold(stringResource(R.string.charge_process_title), onNavigate = { navController.popBackStack() }) {
        if (station != null) {
            Text(station.name, style = MaterialTheme.typography.titleMedium)
        }
        // The charge point in the first commit's card (its EVSE id, plug types and maximum power).
        val chargePoint = station?.chargePoints?.find { it.evseId.value == chargePointId }
        if (chargePoint != null) OutlinedCard(Modifier.fillMaxWidth()) { ChargePointCardContent(chargePoint) } else Text(chargePointId)
        Text(stringResource(R.string.charge_card_label), style = MaterialTheme.typography.titleSmall)
        if (card != null) {
            Text(card.chargingCard.description ?: card.chargingCard.pelraDorName)
            Text(card.chargingCard.id)
        }
        if (cardState.value is ErrorWithValue<*>) {
            TextButton(onClick = stationDetailViewModel::refreshCards) { Text(stringResource(R.string.retry_description)) }
        }
        OutlinedButton(onClick = onSelectCard, Modifier.fillMaxWidth()) { Text(stringResource(R.string.charge_card_hint)) }
        Button(
            onClick = {
                if (card != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    navController.navigate(NavRouteChargingStartAuth(chargePointId, card.chargingCard.id))
                }
            },
            Modifier.fillMaxWidth(),
            enabled = card != null && station?.chargingAvailability?.status != ChargeStatus.NOT_POSSIBLE,
        ) { Text(stringResource(R.string.start_charging)) }
        TextButton(
            onClick = { navController.navigate(NavRouteSupportGraph(station?.operator, card?.provider?.id?.value)) },
            Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.contact_support)) }
    }
}

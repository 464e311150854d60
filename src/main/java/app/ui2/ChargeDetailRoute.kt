/*
 * Shows the charge point selection of a station. It takes a StationDetailViewModel scoped to the
 * given navigation graph entry, collects its cards and station detail states, and passes them to
 * ChargingStatusScaffold. Each click callback is a lambda object remembered with the objects it
 * captures as keys, so it is rebuilt only when one of them changes. A background selection
 * coroutine starts once when the route enters composition. Card results reported back through the
 * navigation result listener go to SelectedCardCallback.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.callbacks.SelectedCardCallback
import app.callbacks.StartedFlowCollector
import app.callbacks.StartedLifecycleAction
import app.charging.nav.ChargeCardGraphLambda
import app.ui.state.SelectionCoroutine
import app.charging.nav.StationDetailViewModel
import app.cards.ui.ResultNavigator as StationDetailInput
import app.charging.nav.refreshCards
import app.charging2.SettingsHolder
import androidx.compose.runtime.State
import app.support.SupportClickAction
import app.ui.rememberDialogWithActions
import app.ui3.StateCollector
import app.ui3.rememberResultListener
import work.result.ScreenState

/*
 * The charge point selection of a station (ChargePointSelectionRoute): the own part of
 * ChargingRoutes.kt, which the build leaves out for the library code merged into it.
 */

@Composable
fun ChargeDetailRoute(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: StationDetailViewModel = hiltViewModel<StationDetailViewModel>(navGraphBackStackEntry)
) {
    // The cast lets later reads go through the SettingsHolder API: the settings flow is taken from
    // cardsState.value on each recomposition.
    @Suppress("UNCHECKED_CAST") val cardsState = StateCollector.collect(viewModel.cardsState) as State<SettingsHolder>

    val dialogActions = rememberDialogWithActions(
        stringResource(2131951884),
        stringResource(2131951883)
    )

    // With Unit as its key, the coroutine starts once and is not restarted when its arguments
    // change. It gets the State object cardsState, not a snapshot of its value.
    LaunchedEffect(Unit) { SelectionCoroutine(viewModel, cardsState, dialogActions, navController)(this) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so a new view model gets a callback bound to it.
    val cardCallback = remember(viewModel) { SelectedCardCallback(viewModel, 1) }
    val resultNavigator = rememberResultListener(
        StationDetailInput::class.java,
        navController,
        onResult = { cardCallback(it) }
    )

    val stateHolder = StateCollector.collect(viewModel.stationDetailState)
    val stepper = viewModel.stepper
    // getSettings() is read from the current holder on every recomposition, so a new holder's
    // settings flow is the one collected.
    val settings = StateCollector.collect(cardsState.value.getSettings()).value as ScreenState<*>
    ChargingStatusScaffold(
        onNavigateUp = remember(lifecycleOwner, navController) {
            StartedLifecycleAction(lifecycleOwner, navController, 13)
        },
        chargingState = stepper,
        stationDetail = settings,
        onChargingCardClicked = remember(lifecycleOwner, resultNavigator, viewModel) {
            StartedFlowCollector(lifecycleOwner, resultNavigator, viewModel, 1)
        },
        onReloadCardClicked = viewModel::refreshCards,
        selectedChargeCard = stateHolder.value,
        onPricingDetailsClicked = remember(stateHolder, lifecycleOwner, navController) {
            ChargeCardGraphLambda(lifecycleOwner, stateHolder, navController, 0)
        },
        onChargePointSelected = remember(lifecycleOwner, viewModel, navController) {
            ChargeCardGraphLambda(lifecycleOwner, viewModel, navController, 1)
        },
        onSupportClicked = remember(lifecycleOwner, cardsState, stateHolder, navController) {
            // Gets the State holders cardsState and stateHolder themselves, not the values they
            // held when the action was built.
            SupportClickAction(lifecycleOwner, navController, cardsState, stateHolder, 23)
        },
        onRefreshClicked = viewModel::refresh,
        z = viewModel.isContract
    )
}

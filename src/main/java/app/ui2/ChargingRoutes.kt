/*
 * Wires the charge-detail navigation destination to its view model, and adds three small helpers:
 * a relative rotation calculation with optional logging, a table from surface rotation to degrees,
 * and a SavedStateHandle extension that rebuilds a route object. ChargeDetailRoute collects the
 * view model's card and station states and starts a one-time selection coroutine. It also
 * registers a result listener for StationDetailInput and passes remembered callbacks into
 * ChargingStatusScaffold. The helpers share no state, so they can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.callbacks.SelectedCardCallback
import app.callbacks.StartedFlowCollector
import app.callbacks.StartedLifecycleAction
import app.camera.Logger
import app.charging.nav.ChargeCardGraphLambda
import app.ui.state.SelectionCoroutine
import app.charging.nav.StationDetailViewModel
import app.common.AlignmentConstants
import androidx.navigation.serialization.RouteDecoder
import app.serialization.ClassMapper
import app.stationdetail.StationDetailInput
import app.support.SupportClickAction
import app.ui.rememberDialogWithActions
import app.ui3.StateCollector
import app.ui3.rememberResultListener
import kotlin.reflect.KClass

@Composable
fun ChargeDetailRoute(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: StationDetailViewModel = hiltViewModel<StationDetailViewModel>(navGraphBackStackEntry)
) {
    val cardsState = StateCollector.collect(viewModel.cardsState)

    val dialogActions = rememberDialogWithActions(
        stringResource(2131951884),
        stringResource(2131951883)
    )

    // Keyed on Unit, so the coroutine starts once when this route enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) { SelectionCoroutine(viewModel, cardsState, dialogActions, navController) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so the callback object survives recompositions and is rebuilt only
    // if a different view model arrives.
    val cardCallback = remember(viewModel) { SelectedCardCallback(viewModel, 1) }
    val resultNavigator = rememberResultListener(
        StationDetailInput::class.java,
        navController,
        result = cardCallback
    )

    val stateHolder = StateCollector.collect(viewModel.stationDetailState)
    val stepper = viewModel.stepper
    // Reads the current cards state to get its settings source and then collects that source; the
    // collected value is what the scaffold receives as stationDetail.
    val settings = StateCollector.collect(cardsState.value.getSettings()).value
    // Each callback is wrapped in remember, keyed on the values it captures, so the scaffold gets
    // stable lambdas that change only when a captured value changes.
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
            SupportClickAction(lifecycleOwner, navController, cardsState, stateHolder, 23)
        },
        onRefreshClicked = viewModel::refresh,
        z = viewModel.isContract
    )
}

fun getRelativeImageRotation(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
    // For opposite facing, 360 is added before the modulo so the result stays non-negative for
    // inputs in 0..359. Source 90 and dest 270 give (90-270+360)%360 = 180; same facing adds them,
    // so 90 and 270 give 0.
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The log message is built only when this check passes.
    if (Logger.isLoggable(2, "CameraOrientationUtil")) {
        Logger.log("CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result")
    }
    return result
}

/**
 * Maps surface rotation values 0 to 3 onto quarter turns; any other value throws, so callers must
 * pass one of those four.
 */
fun surfaceRotationToDegrees(rotation: Int): Int = when (rotation) {
    0 -> 0
    1 -> 90
    2 -> 180
    3 -> 270
    else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
}

/**
 * Builds a map from argument name to type using the arguments generated from the class's
 * serializer with the default type map. It then decodes an instance of that class from this
 * handle's saved values through RouteDecoder. LinkedHashMap keeps argument order, and a repeated
 * name keeps the last type.
 */
fun SavedStateHandle.createViewModelWithExtras(reference: KClass<*>): Any? {
    val map = LinkedHashMap<String, Any?>()
    val serializer = PaymentUiHelpers.serializerOrThrow(reference)
    for (namedArgument in ClassMapper.generateArguments(serializer, AlignmentConstants.DEFAULT_TYPE_MAP)) {
        map[namedArgument.name] = namedArgument.argument.type
    }
    return serializer.deserialize(RouteDecoder(this, map))
}

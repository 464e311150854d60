package app.payment.screen

import kotlinx.coroutines.flow.WhileSubscribed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.nav.NavRoutePaymentMethods as PaymentMethodArgs
import app.ui2.ChargingRoutes
import kotlinx.collections.immutable.ImmutableList
import app.charging4.PaymentMethod
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import app.charging.nav.PaymentMethodResult
import app.charging4.StationId
import app.contractapi.ContractRepository
import payment.PaymentInfo
import pricing.StationDetailRepository
import app.station.StationStateMapper
import app.charging2.NameResolver
import app.stationdetail.StationDetailSource
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds
import work.result.Loading as ChargesFlowCollector
import work.result.AnyScreenState

class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
    paymentsRepo: ContractRepository,
    stationDetailRepoFactory: NameResolver
) : ViewModel() {
    /**
     * A value of the wrong type fails here with ClassCastException while the view model is being
     * built.
     */
    val args: PaymentMethodArgs = ChargingRoutes.createViewModelWithExtras(savedStateHandle, PaymentMethodArgs::class) as PaymentMethodArgs
    val stationId: String = args.stationIdRaw

    /** The station's operator, whose stored payment info is offered. */
    val operatorId: String get() = args.operatorIdRaw
    val paymentsRepo: ContractRepository = paymentsRepo
    val repo: StationDetailSource = stationDetailRepoFactory.resolve(stationId)
    /**
     * Starts as loading and keeps upstream alive for five seconds after the last subscriber
     * leaves, so short gaps do not restart it.
     */
    val stationState: StateFlow<AnyScreenState> =
        (repo as StationDetailRepository).detailState.map { StationStateMapper(21)(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), ChargesFlowCollector(null))
    val isSubmitting: MutableState<Boolean> = mutableStateOf(false)
    val state: MutableState<PaymentMethodResult?> = mutableStateOf(null)
    /**
     * Null until the first fetch completes; once upstream has been stopped for five idle seconds,
     * a new subscriber fetches again and sets STORED again.
     */
    val paymentOptions: StateFlow<PaymentInfo?> = flow(PaymentStateCollector(this))
        .onEach(StoredStateSetter(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)

    /** The stored payment info of the operator, null while there is none. */
    val paymentInfo: StateFlow<PaymentInfo?> get() = paymentOptions

    /** The payment methods the station accepts. */
    @Suppress("UNCHECKED_CAST")
    val allowedPaymentMethods: StateFlow<work.result.ScreenState<ImmutableList<PaymentMethod>>>
        get() = stationState as StateFlow<work.result.ScreenState<ImmutableList<PaymentMethod>>>

    /** The method the user picked so far. */
    val selectedPaymentMethod: MutableState<PaymentMethodResult?> get() = state

    /** Whether a new payment method is to be saved for later charge processes. */
    val saveAsRecurringPayment: MutableState<Boolean> get() = isSubmitting

    /** Same as [saveAsRecurringPayment]. */
    val isRecurringPaymentEnabled: MutableState<Boolean> get() = isSubmitting

    fun updateSelectedPaymentMethod(method: PaymentMethodResult) {
        state.value = method
    }

    fun toggleRecurringPayment() {
        isSubmitting.value = !isSubmitting.value
    }

    /**
     * Hands the chosen method and the save choice back to the screen below (its saved state, under
     * "payment_method_result" and "save_as_recurring_payment_result").
     */
    fun storeSelectedPaymentMethod(method: PaymentMethodResult, navController: NavController) {
        navController.previousBackStackEntry?.savedStateHandle?.let {
            it["payment_method_result"] = method
            it["save_as_recurring_payment_result"] = saveAsRecurringPayment.value
        }
    }

    /** Loads the station again (its payment methods). */
    fun retry() {
        viewModelScope.launch(block = StationRefreshAction(this))
    }
}

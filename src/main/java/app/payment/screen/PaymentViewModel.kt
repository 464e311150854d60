package app.payment.screen

import kotlinx.coroutines.flow.WhileSubscribed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging.nav.PaymentMethodArgs
import app.charging.nav.PaymentMethodResult
import app.charging4.StationId
import app.contractapi.ContractRepository
import app.flow.FlowTransform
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
import work.result.ScreenState

class PaymentViewModel(
    savedStateHandle: SavedStateHandle,
    paymentsRepo: ContractRepository,
    stationDetailRepoFactory: NameResolver
) : ViewModel() {
    /**
     * A value of the wrong type fails here with ClassCastException while the view model is being
     * built.
     */
    val args: PaymentMethodArgs = J5.D0_2.d(savedStateHandle, PaymentMethodArgs::class) as PaymentMethodArgs
    val stationId: String = args.stationId
    val paymentsRepo: ContractRepository = paymentsRepo
    val repo: StationDetailSource = stationDetailRepoFactory.resolve(StationId(args.resourceId))
    /**
     * Starts as loading and keeps upstream alive for five seconds after the last subscriber
     * leaves, so short gaps do not restart it.
     */
    val stationState: StateFlow<ScreenState> =
        K5.K3_2.h((repo as StationDetailRepository).detailState, StationStateMapper(21))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), ChargesFlowCollector(null))
    val isSubmitting: MutableState<Boolean> = mutableStateOf(false)
    val state: MutableState<PaymentMethodResult?> = mutableStateOf(null)
    /**
     * Null until the first fetch completes; once upstream has been stopped for five idle seconds,
     * a new subscriber fetches again and sets STORED again.
     */
    val paymentOptions: StateFlow<PaymentInfo?> = FlowTransform(flow(PaymentStateCollector(this)), 6)
        .onEach(StoredStateSetter(this))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds), null)
}

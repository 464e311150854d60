package app.contracts

import Rc.A0_2
import Rc.M0_2
import Rc.u0_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accountdata.ProfileRepository
import app.contracts2.ContractCreator
import app.flowutils.FlowBuilders
import app.functions.CombineFunction
import app.result.Loading
import app.charging.provider.UserRepository
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class ContractsViewModel(
    savedStateHandle: SavedStateHandle,
    val contractsRepo: ContractCreator,
    userRepo: UserRepository,
) : ViewModel() {

    val stateFlow: u0_2

    init {
        val contracts = contractsRepo.contracts
        val profileFlow = FlowBuilders.wrapFlow((userRepo as ProfileRepository).profileFlow)

        // Contracts and profile updates feed one flow, and CombineFunction(27) maps it to the
        // result.
        val combined = FlowBuilders.zipFlows(contracts, profileFlow)

        // 5.seconds is 5000 ms, and Duration.INFINITE.inWholeMilliseconds is Long.MAX_VALUE. The
        // state starts as Loading(null).
        stateFlow = A0_2.w(
            FlowBuilders.mapFlowToResult(combined, CombineFunction(27)),
            viewModelScope,
            M0_2(5.seconds.inWholeMilliseconds, Duration.INFINITE.inWholeMilliseconds),
            Loading(null),
        )
    }
}

package app.pricing

import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ZallaRoFlowMapper
import app.auth.SessionManager
import app.di.ComponentProvider
import app.di.LambdaSwitch
import app.filter.SwitchingFlow
import app.charging4.ChargePointId
import app.navigation.PricingDetailsRoute
import app.charging2.KeyFinder
import app.charging2.StateFlowToggle
import work.result.Loading
import app.ui2.ChargingRoutes
import user.Session
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class PricingDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val pricingDetailsRepoFactory: KeyFinder,
    val repository: ComponentProvider?,
    session: Session,
) : ViewModel() {
    val pricingId: ChargePointId
    val label: String
    val pricingFlow: StateFlow<Any?>
    val detailsFlow: StateFlow<Any?>

    init {
        val navArg = ChargingRoutes.createViewModelWithExtras(
            savedStateHandle,
            PricingDetailsRoute::class,
        ) as PricingDetailsRoute
        // pricingId must be set before pricingFlow is built, because buildPricingState reads it.
        pricingId = ChargePointId(navArg.value)
        label = navArg.label

        val userUpdates = (session as SessionManager).userState

        // buildPricingState runs once here, and its result is the flow's starting value.
        pricingFlow = SwitchingFlow(userUpdates, this, 4).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            buildPricingState(),
        )

        // This is derived from pricingFlow, so it must come after it. It shows Loading(null) until
        // the first mapped value arrives.
        detailsFlow = pricingFlow.transformLatest(ZallaRoFlowMapper(3, null, 2)).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            Loading(null),
        )
    }

    fun buildPricingState(): StateFlowToggle {
        // The loader wraps this same entry, so loads and the state flow refer to one repository
        // entry.
        val entry = pricingDetailsRepoFactory.find(pricingId)

        return StateFlowToggle(
            stateFlow = entry.stateFlow,
            loader = LambdaSwitch(entry, 5),
        )
    }
}

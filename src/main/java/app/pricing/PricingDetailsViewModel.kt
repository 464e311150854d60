/*
 * Reads the charge point id and charging card id from the navigation route. It then follows the
 * session's sign-in state to choose a pricing source. Each sign-in change builds a new
 * PricingStateHolder, using the card-aware resolver when signed in and the plain finder otherwise.
 * detailsFlow follows the current holder's settings, and refresh acts on whichever holder is
 * current.
 */
package app.pricing

import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charging2.PairResolver
import app.charging2.SettingsHolder
import app.auth.SessionManager
import app.di.ComponentProvider
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.charging4.ChargePointId
import app.charging.nav.NavRoutePriceDetails as PricingDetailsRoute
import app.charging2.KeyFinder
import app.pricing.PricingStateHolder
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
    val label: String?
    val pricingFlow: StateFlow<Any?>
    val detailsFlow: StateFlow<Any?>

    init {
        val navArg = ChargingRoutes.createViewModelWithExtras(
            savedStateHandle,
            PricingDetailsRoute::class,
        ) as PricingDetailsRoute
        // pricingId and label must be assigned before the stateIn call below, because that call
        // runs buildPricingState immediately for the initial value and both builders read these
        // fields.
        pricingId = ChargePointId(navArg.chargePointIdRaw)
        label = navArg.chargingCardId

        val userUpdates = (session as SessionManager).userState

        // Each emission of userState replaces the holder, so signing in or out switches the
        // pricing source.
        pricingFlow = userUpdates.map { signedIn -> if (signedIn) buildAuthorizedPricingState() else buildPricingState() }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            buildPricingState(),
        )

        // flatMapLatest stops collecting the previous holder's settings as soon as a new holder
        // arrives, so only the current source feeds the details. The flow starts as Loading(null).
        detailsFlow = pricingFlow.flatMapLatest { (it as SettingsHolder).settings }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5.seconds),
            Loading(null),
        )
    }

    fun buildPricingState(): PricingStateHolder {
        // The entry is found by the raw charge point id. The holder's loader refreshes that
        // entry's pricing flow.
        val entry = pricingDetailsRepoFactory.find(pricingId.value)

        return PricingStateHolder(
            stateFlow = entry.pricingState,
            loader = { entry.pricingFlow.refresh() },
        )
    }

    /** The pricing with the route's charging card ([label]), for a signed-in user. */
    fun buildAuthorizedPricingState(): PricingStateHolder {
        // The !! throws when no component provider was injected, so the signed-in path requires
        // one.
        val entry = (repository!!.get() as PairResolver).resolve(pricingId.value, label)
        return PricingStateHolder(stateFlow = entry.pricingState, loader = { entry.pricingFlow.refresh() })
    }

    /** The pricing details the screen shows. */
    val tariffs: StateFlow<Any?> get() = detailsFlow

    /** Loads the pricing anew. */
    fun refresh() {
        (pricingFlow.value as SettingsHolder).setActive(false)
    }
}

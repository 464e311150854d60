package app.screens

import kotlinx.coroutines.flow.MutableStateFlow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import accountdata.ProfileRepository
import app.billing.BillingRepository
import app.charging.provider.UserRepository
import app.charging4.ChargingCard
import app.charging4.LockAction
import app.charging4.LockAction as MapInstanceItem
import app.connection.ThrottledFlow
import app.data.DispatchLambda
import app.flow.AddressFlow
import app.flow.FlowLauncher
import app.flow.SharingStartedPolicy
import app.flow.TransformedFlow
import app.actions.StationsCoroutineLambda
import app.navigation.routes.NavRouteChargingCards
import app.transform.FlowProducer
import app.ui2.ChargingRoutes
import app.ui3.mapFlowToResult
import kotlinx.coroutines.launch

class UserProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val userRepo: UserRepository,
    private val session: BillingRepository
) : ViewModel() {

    private val arguments: NavRouteChargingCards
    private val userState: AddressFlow
    private val nameState: MutableStateFlow<String>
    private val dataState: AddressFlow
    private val validationState: AddressFlow
    private val combinedState: TransformedFlow

    /**
     * Order matters: transformed must exist before validationState and combinedState, which are
     * both built on it.
     */
    init {
        val vmArgs = ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteChargingCards::class)
        // The cast fails with ClassCastException if the saved state yields another route type.
        arguments = vmArgs as NavRouteChargingCards

        // userRepo is cast to ProfileRepository here, in updateName and in refresh, so any other
        // UserRepository fails at these points.
        userState = (userRepo as ProfileRepository).providerChargeCardsFlow
        nameState = FlowLauncher.c("")

        val chargeCardsFlow = userRepo.chargeCardsFlow
        val scope = viewModelScope
        val policy = SharingStartedPolicy.a(3)
        dataState = FlowLauncher.w(chargeCardsFlow, scope, policy, null)

        val dispatchLambda = DispatchLambda(3, null, 1)
        val transformed = TransformedFlow(userState.mapFlowToResult(), nameState, dispatchLambda)

        val flowProducer = FlowProducer(transformed, 1)
        val sharingPolicy = SharingStartedPolicy.a(3)
        validationState = FlowLauncher.w(flowProducer, viewModelScope, sharingPolicy, null)

        // combinedState joins the throttled transformed flow with a separate mapFlowToResult of
        // userState.
        val throttled = ThrottledFlow(transformed, 6)
        val stationsLambda = StationsCoroutineLambda(this, null, 2)
        combinedState = TransformedFlow(throttled, userState.mapFlowToResult(), stationsLambda)
    }

    suspend fun updateName(mapInstance: MapInstanceItem) {
        // Throws IllegalStateException while validationState holds null, so the card lock is set
        // only for a present card.
        val value = (validationState.stateFlow as MutableStateFlow<ChargingCard?>).value
            ?: throw IllegalStateException("Check failed.".toString())

        (userRepo as ProfileRepository).setChargingCardLock(value.id, mapInstance)
    }

    /** Locks or unlocks the card shown; the lock is set through [updateName]. */
    suspend fun setLockState(action: LockAction) {
        updateName(action)
    }

    fun refresh() {
        // Returns at once; the work runs in viewModelScope and is cancelled when the view model is
        // cleared.
        viewModelScope.launch(block = { (userRepo as ProfileRepository).customerState.a() })
    }
}

package app.charging.nav

import app.api.idleUntil
import app.charging2.SettingsHolder
import app.charging2.StationDetail
import app.charging4.ChargeStatus
import app.di.TestApp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.ChargingCard
import stubs.backend.StubState
import work.result.ErrorWithValue
import work.result.Success

/** J42/J26 signed in: the station's detail is loaded for the selected charging card (its prices, whether it can charge). */
@RunWith(RobolectricTestRunner::class)
class StationDetailViewModelTest {
    @get:Rule
    val app = TestApp()

    @Test
    fun signedInDetailIsLoadedForTheSelectedCard() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        synchronized(app.backend.state) { app.backend.state.cards.getValue(StubState.CARD_ID).status = "LOCKED" }
        val viewModel = app.viewModel<StationDetailViewModel>(
            "stationId" to "st-koeln-dom", "chargePointId" to null, "selected_card" to StubState.CARD_ID,
        )
        app.scope.launch { viewModel.cardsState.collectLatest { (it as SettingsHolder).getSettings().collect {} } }

        // With the locked card charging is not possible here; without a card the station reads as possible.
        assertTrue(idleUntil {
            val detail = (viewModel.cardsState.value as SettingsHolder).getSettings().value
            detail is Success<*> && (detail.value as StationDetail).chargingAvailability.status == ChargeStatus.NOT_POSSIBLE
        })
    }

    @Test
    fun cardsLoadAgainOnRetryAfterAFailedLoad() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        // A card of a contract the backend doesn't know makes the cards request fail.
        synchronized(app.backend.state) {
            app.backend.state.cards["broken"] = ChargingCard("broken", app.backend.state.cards.getValue(StubState.CARD_ID).customerId, "missing", "ACTIVE", null, null)
        }
        val viewModel = app.viewModel<StationDetailViewModel>("stationId" to "st-koeln-dom", "chargePointId" to null)
        app.scope.launch { viewModel.stationDetailState.collect {} }
        assertTrue(idleUntil { viewModel.stationDetailState.value is ErrorWithValue<*> })

        synchronized(app.backend.state) { app.backend.state.cards.remove("broken") }
        viewModel.refreshCards()
        assertTrue(idleUntil(10_000) { viewModel.stationDetailState.value is Success<*> })
    }
}

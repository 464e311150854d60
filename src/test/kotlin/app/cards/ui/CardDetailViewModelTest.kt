package app.cards.ui

import app.api.idleUntil
import app.charging4.LockAction
import app.di.TestApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubState

/** J26: picking the card to charge with offers the usable cards and keeps the one picked. */
@RunWith(RobolectricTestRunner::class)
class CardDetailViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope
    private val lockedCard = "ca7d0000-0000-4000-8000-000000000002"

    private fun offersExactly(selectedCardId: String, vararg cardIds: String) {
        val viewModel = app.viewModel<CardDetailViewModel>("selectedCardId" to selectedCardId)
        scope.launch { viewModel.screenState.collect {} }
        assertTrue(idleUntil { viewModel.screenState.value.value?.map { it.chargingCard.id }?.toSet() == cardIds.toSet() })
    }

    @Test
    fun lockedCardIsOfferedOnlyWhenItIsThePickedOne() {
        app.signIn()
        runBlocking {
            app.userRepository.syncProfile()
            app.userRepository.setChargingCardLock(lockedCard, LockAction.LOCK)
        }

        offersExactly(StubState.CARD_ID, StubState.CARD_ID)
        offersExactly(lockedCard, StubState.CARD_ID, lockedCard)
    }
}

/*
 * Tests the charge card picker, once through its view model and once on the running app, against
 * the stub backend. Both tests first sign in, sync the profile and lock a second card.
 * offersExactly builds a CardDetailViewModel for a picked card id and keeps its screenState
 * collected in the shared scope. It then waits until the ids of the offered cards equal the
 * expected set. The second test opens the picker route and reads which rows are enabled in the
 * semantics tree.
 */
package app.cards.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import app.api.idleUntil
import app.charging.nav.NavRouteChargeCardSelection
import app.charging4.LockAction
import app.di.TestApp
import de.syletec.ladeapp.features.start.ManualClockComposeRule
import de.syletec.ladeapp.features.start.framesUntil
import de.syletec.ladeapp.features.start.launchAfterIntro
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubState

/** Picking the card to charge with offers the usable cards and keeps the one picked. */
@RunWith(RobolectricTestRunner::class)
class CardDetailViewModelTest {
    @get:Rule
    val app = TestApp()

    @get:Rule
    val compose = ManualClockComposeRule()
    private val scope = app.scope
    private val lockedCard = "ca7d0000-0000-4000-8000-000000000002"

    /**
     * The expected ids become a set, so their order and any repeats do not matter.
     */
    private fun offersExactly(selectedCardId: String, vararg cardIds: String) {
        val viewModel = app.viewModel<CardDetailViewModel>("selectedCardId" to selectedCardId)
        // Subscribes to screenState for the rest of the test, so its value is produced while
        // idleUntil polls.
        scope.launch { viewModel.screenState.collect {} }
        // While the state holds no list yet, the safe calls give null, which never equals the set
        // and keeps idleUntil waiting.
        assertTrue(idleUntil { viewModel.screenState.value.value?.map { it.chargingCard.id }?.toSet() == cardIds.toSet() })
    }

    @Test
    fun lockedCardIsOfferedOnlyWhenItIsThePickedOne() {
        app.signIn()
        runBlocking {
            app.userRepository.syncProfile()
            // The card is locked before any view model is built, so each check below sees it
            // locked.
            app.userRepository.setChargingCardLock(lockedCard, LockAction.LOCK)
        }

        // The stub card is picked, so the locked card is left out.
        offersExactly(StubState.CARD_ID, StubState.CARD_ID)
        // The locked card is picked, so it is offered beside the stub card.
        offersExactly(lockedCard, StubState.CARD_ID, lockedCard)
    }

    /** The picker's rows are the first commit's framed rows (ItemsListContent): a locked card is shown but cannot be picked. */
    @Test
    fun lockedCardCannotBePicked() {
        app.signIn()
        runBlocking {
            app.userRepository.syncProfile()
            app.userRepository.setChargingCardLock(lockedCard, LockAction.LOCK)
        }
        compose.launchAfterIntro().use { scenario ->
            scenario.onActivity { it.navigator!!.navigate(NavRouteChargeCardSelection(lockedCard)) }
            // A row must carry both the id text and a click action, so a plain label with the same
            // id does not count.
            val row = { id: String -> hasClickAction() and hasText(id) }
            // Waiting for the usable card's enabled row means the list has rendered before the
            // locked row is checked.
            compose.framesUntil { compose.onAllNodes(row(StubState.CARD_ID) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodes(row(lockedCard) and isNotEnabled()).fetchSemanticsNodes().isNotEmpty())
        }
    }
}

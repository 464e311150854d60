package app.screens

import app.api.idleUntil
import app.charging4.CardStatus
import app.charging4.LockAction
import app.di.TestApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubState

/** J23/J25: the charging cards screen lists the user's cards and locks the one shown. */
@RunWith(RobolectricTestRunner::class)
class UserProfileViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope
    private lateinit var viewModel: UserProfileViewModel

    @Before
    fun open() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        viewModel = app.viewModel("chargingCardId" to StubState.CARD_ID)
        // What the screen collects.
        scope.launch { viewModel.userState.collect {} }
        scope.launch { viewModel.validationState.collect {} }
    }

    private fun cards() = viewModel.userState.value.value.orEmpty()

    private fun statusOfShownCard() = cards().singleOrNull { it.chargingCard.id == StubState.CARD_ID }?.chargingCard?.status

    @Test
    fun cardsOfTheUserAreListedWithTheirProviders() {
        assertTrue(idleUntil { cards().size == 2 })

        assertEquals(
            setOf("Mein Auto" to "Stadtwerke Nordheim", "Firmenwagen" to "Energie Südtal"),
            cards().map { it.chargingCard.description to it.provider?.name }.toSet(),
        )
    }

    @Test
    fun lockingTheShownCardLocksItAndUnlockingFreesIt() {
        assertTrue(idleUntil { viewModel.validationState.value != null })

        runBlocking { viewModel.setLockState(LockAction.LOCK) }
        viewModel.refresh()
        assertTrue(idleUntil { statusOfShownCard() == CardStatus.LOCKED })

        runBlocking { viewModel.setLockState(LockAction.UNLOCK) }
        viewModel.refresh()
        assertTrue(idleUntil { statusOfShownCard() == CardStatus.ACTIVE })
    }
}

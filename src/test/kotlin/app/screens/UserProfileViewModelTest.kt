package app.screens

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.api.idleUntil
import app.di.TestApp
import app.error2.OperationType
import app.ui.ErrorState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubState

/** The charging cards screen lists the user's cards; a lock that cannot be sent is shown. */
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

    @Test
    fun cardsOfTheUserAreListedWithTheirProviders() {
        assertTrue(idleUntil { cards().size == 2 })

        assertEquals(
            setOf("Mein Auto" to "Stadtwerke Nordheim", "Firmenwagen" to "Energie Südtal"),
            cards().map { it.chargingCard.description to it.provider?.name }.toSet(),
        )
    }

    /** Opened without a card (the profile's card list), the list shows the user's default card, not the first one. */
    @Test
    fun openedWithoutACardShowsTheDefaultCard() {
        val default = "ca7d0000-0000-4000-8000-000000000002"
        runBlocking { app.userRepository.setDefaultChargingCard(default) }
        // As on the profile, the cards are shown before their list is opened.
        assertTrue(idleUntil { cards().size == 2 })
        val list = app.viewModel<UserProfileViewModel>()
        scope.launch { list.validationState.collect {} }
        assertTrue(idleUntil { list.validationState.value?.id == default })
    }

    /** The screen's lock (LaunchOnStartedAction 0): a lock that cannot be sent is shown, and the loading ends. */
    @Test
    fun lockThatFailsIsShown() {
        assertTrue(idleUntil { viewModel.validationState.value != null })
        app.backend.close()
        val error = ErrorState(OperationType.SEND, {}, null, null)
        val loading = mutableStateOf(true)
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        LaunchOnStartedAction(screen, scope, loading, error, viewModel, 0)()

        assertTrue(idleUntil { error.errorThrowable.value != null && !loading.value })
    }
}

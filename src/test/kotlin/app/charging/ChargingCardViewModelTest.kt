/*
 * Tests the details view model of the stub charging card. open signs in, syncs the profile and
 * builds the view model for the card's id. It keeps uiState collected and waits until the
 * description holds the stored name "Mein Auto". type feeds a new text and waits until uiState,
 * which says whether save is enabled, has the expected value.
 */
package app.charging

import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.di.TestApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubState

/** A charging card's details and the name to save (the rename itself: ChargingCardsScreenTest). */
@RunWith(RobolectricTestRunner::class)
class ChargingCardViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope
    private lateinit var viewModel: ChargingCardViewModel

    @Before
    fun open() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        viewModel = app.viewModel("chargingCardId" to StubState.CARD_ID)
        // This subscription lasts for the whole test, so each check in type sees uiState follow
        // the typed text.
        scope.launch { viewModel.uiState.collect {} }
        // The stored name is the baseline: typing it back turns save off again.
        assertTrue(idleUntil { viewModel.state.value.text == "Mein Auto" })
    }

    private fun type(text: String, saveEnabled: Boolean) {
        viewModel.onDescriptionChange(TextFieldValue(text))
        // The typed text is the assertion message, so a failure names the input.
        assertTrue(text, idleUntil { viewModel.uiState.value == saveEnabled })
    }

    /** The card is marked as the default card only while it is the user's default one. */
    @Test
    fun cardIsMarkedAsDefaultOnlyWhileItIsTheDefault() {
        // defaultState gets its own collector, because open subscribes only to uiState.
        scope.launch { viewModel.defaultState.collect {} }
        runBlocking { app.userRepository.setDefaultChargingCard(StubState.CARD_ID) }
        assertTrue(idleUntil { viewModel.defaultState.value })

        // Making another card the default has to clear this card's mark.
        runBlocking { app.userRepository.setDefaultChargingCard("ca7d0000-0000-4000-8000-000000000002") }
        assertTrue(idleUntil { !viewModel.defaultState.value })
    }

    @Test
    fun saveIsOfferedOnlyForANewNonBlankName() {
        type("Dienstwagen", saveEnabled = true)
        type("Mein Auto", saveEnabled = false)
        type("Zweitwagen", saveEnabled = true)
        // Text of spaces only counts as blank, so save stays off.
        type("   ", saveEnabled = false)
    }
}

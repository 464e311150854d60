package app.charging

import accountdata.ProfileRepository
import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.di.TestApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubState

/** J24: a charging card's details and renaming it. */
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
        scope.launch { viewModel.uiState.collect {} }
        assertTrue(idleUntil { viewModel.state.value.text == "Mein Auto" })
    }

    private fun type(text: String, saveEnabled: Boolean) {
        viewModel.onDescriptionChange(TextFieldValue(text))
        assertTrue(text, idleUntil { viewModel.uiState.value == saveEnabled })
    }

    @Test
    fun renamedCardIsSavedAndListedUnderItsNewName() {
        type("Dienstwagen", saveEnabled = true)

        runBlocking { viewModel.saveCharging() }
        (app.userRepository as ProfileRepository).customerState.refresh()

        assertTrue(idleUntil { runBlocking { viewModel.chargingFlow.first() }.value?.description == "Dienstwagen" })
    }

    @Test
    fun saveIsOfferedOnlyForANewNonBlankName() {
        type("Dienstwagen", saveEnabled = true)
        type("Mein Auto", saveEnabled = false)
        type("Zweitwagen", saveEnabled = true)
        type("   ", saveEnabled = false)
    }
}

package app.profile

import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.charging4.Salutation
import app.di.TestApp
import app.ui.components.ValidationState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12/J13: editing the user's name and salutation. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @get:Rule
    val app = TestApp()

    @Before
    fun signIn() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
    }

    private fun loadedForm() = app.viewModel<ProfileViewModel>().also { form ->
        assertTrue(idleUntil { form.isInitialized })
    }

    @Test
    fun editedNameAndSalutationAreSavedAtTheBackend() {
        val form = loadedForm()
        assertEquals("Max", form.firstName.text)
        assertEquals(Salutation.MR, form.salutation)
        form.firstName = TextFieldValue("Moritz")
        form.salutation = Salutation.MX
        assertTrue(form.hasNameChanged.value == true)
        assertTrue(form.hasSalutationChanged.value == true)

        runBlocking { form.updateProfile() }

        assertFalse(form.hasNameChanged.value == true)
        val saved = runBlocking { app.userRepository.syncProfile(); app.userRepository.loadCurrentUserEntity()!! }
        assertEquals("Moritz", saved.firstName)
        assertEquals(Salutation.MX, saved.salutation)
    }

    @Test
    fun nameMustBeFilledAndLastNameTwoToFiftyLong() {
        val form = loadedForm()
        form.firstName = TextFieldValue(" ")
        form.lastName = TextFieldValue("M")
        assertFalse(form.firstNameState.value is ValidationState.Valid)
        assertFalse(form.lastNameState.value is ValidationState.Valid)
        form.lastName = TextFieldValue("M".repeat(51))
        assertFalse(form.lastNameState.value is ValidationState.Valid)

        form.firstName = TextFieldValue("Max")
        form.lastName = TextFieldValue("M".repeat(50))
        assertTrue(form.lastNameState.value is ValidationState.Valid)
        form.lastName = TextFieldValue("Mu")
        assertTrue(form.firstNameState.value is ValidationState.Valid)
        assertTrue(form.lastNameState.value is ValidationState.Valid)
        // A changed last name alone is a change to save.
        assertTrue(form.hasNameChanged.value == true)
    }
}

/*
 * Checks ProfileViewModel's name rules once the form has loaded the synced profile. A blank first
 * name and last names of 1 or 51 characters are not valid. "Max" with last names of 50 or 2
 * characters is valid. Changing only the last name sets hasNameChanged.
 */
package app.profile

import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.di.TestApp
import app.ui.components.ValidationState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The name form's rules (saving a name or a salutation is ProfileRouteTest's, from the app's start). */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @get:Rule
    val app = TestApp()

    @Before
    fun signIn() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
    }

    /**
     * Waits until the profile has been loaded into the form before any field is set.
     */
    private fun loadedForm() = app.viewModel<ProfileViewModel>().also { form ->
        assertTrue(idleUntil { form.isInitialized })
    }

    @Test
    fun nameMustBeFilledAndLastNameTwoToFiftyLong() {
        val form = loadedForm()
        // A lone space does not count as a filled first name.
        form.firstName = TextFieldValue(" ")
        form.lastName = TextFieldValue("M")
        assertFalse(form.firstNameState.value is ValidationState.Valid)
        assertFalse(form.lastNameState.value is ValidationState.Valid)
        // 51 characters is one over the upper limit.
        form.lastName = TextFieldValue("M".repeat(51))
        assertFalse(form.lastNameState.value is ValidationState.Valid)

        form.firstName = TextFieldValue("Max")
        // 50 characters is the upper edge and is accepted.
        form.lastName = TextFieldValue("M".repeat(50))
        assertTrue(form.lastNameState.value is ValidationState.Valid)
        // 2 characters is the lower edge; with 1 and 51 refused, the accepted lengths run from 2
        // to 50.
        form.lastName = TextFieldValue("Mu")
        // The states are read right after assignment, with no waiting.
        assertTrue(form.firstNameState.value is ValidationState.Valid)
        assertTrue(form.lastNameState.value is ValidationState.Valid)
        // A changed last name alone is a change to save.
        assertTrue(form.hasNameChanged.value == true)
    }
}

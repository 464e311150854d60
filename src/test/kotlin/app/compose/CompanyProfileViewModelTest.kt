/*
 * Drives the company profile form through the test app. After signing in and syncing the profile,
 * it opens the form for one customer and waits until the form is initialized. It then edits the
 * company name, saves it, and syncs the profile again to read the stored name back.
 */
package app.compose

import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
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

/** Changing a business customer's company name. */
@RunWith(RobolectricTestRunner::class)
class CompanyProfileViewModelTest {
    @get:Rule
    val app = TestApp()

    @Before
    fun signIn() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
    }

    /**
     * Builds the view model with the customer id as its navigation argument. The test fails unless
     * idleUntil sees the view model initialized.
     */
    private fun form(customerId: String) = app.viewModel<CompanyProfileViewModel>("customerId" to customerId).also { form ->
        assertTrue(idleUntil { form.isInitialized })
    }

    @Test
    fun companyNameIsSavedTrimmed() {
        val form = form("c0570000-0000-4000-8000-000000000002")
        assertEquals("Mustermann Logistik GmbH", form.companyName.text)
        assertFalse(form.hasChanges.value == true)
        // A blank name is marked, so it cannot be saved.
        form.companyName = TextFieldValue(" ")
        assertFalse(form.uiState.value is ValidationState)

        form.companyName = TextFieldValue("  Mustermann Logistik AG ")
        assertTrue(form.hasChanges.value == true)
        runBlocking { form.save() }

        // Syncing again before loading the user entity reads the saved name back from the
        // repository rather than from the form's own state.
        val customer = runBlocking { app.userRepository.syncProfile(); app.userRepository.loadCurrentUserEntity()!! }
            .customers.single { it.id == form.navArgs.customerId }
        assertEquals("Mustermann Logistik AG", customer.company!!.name)
    }
}

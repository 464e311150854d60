/*
 * Checks PhoneViewModel for the signed-in user's second customer. An unparsable number is refused
 * with 400. A valid number sent next is refused with 409, and the stored number is unchanged.
 * Setup signs in and syncs the profile so the form can find the customer by id; storedPhone syncs
 * again so that it reads the backend's current number.
 */
package app.phone

import androidx.compose.ui.text.input.TextFieldValue
import app.api.idleUntil
import app.di.TestApp
import app.network.errors.ClientError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A number or a customer version the backend refuses (saving a number is ProfileRouteTest's, from the app's start). */
@RunWith(RobolectricTestRunner::class)
class PhoneViewModelTest {
    @get:Rule
    val app = TestApp()
    /** The user's second customer: the form finds it by its id. */
    private val customerId = "c0570000-0000-4000-8000-000000000002"

    @Before
    fun signIn() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
    }

    /**
     * Waits for isInitialized so that the test's input comes after the form has loaded.
     */
    private fun form() = app.viewModel<PhoneViewModel>("customerId" to customerId).also { form ->
        assertTrue(idleUntil { form.isInitialized })
    }

    private fun storedPhone() = runBlocking {
        app.userRepository.syncProfile()
        app.userRepository.loadCurrentUserEntity()!!.customers.single { it.id == customerId }.phoneNumber
    }

    @Test
    fun refusedNumberOrOutdatedCustomerKeepsTheStoredNumber() {
        val form = form()
        form.phoneNumber = TextFieldValue("call me")
        // runCatching captures the exception from submitPhone; anything other than a ClientError
        // fails the cast.
        assertEquals(400, (runCatching { runBlocking { form.submitPhone() } }.exceptionOrNull() as ClientError).statusCode)

        // The attempt counted for the refused submit is taken back before the second submit.
        form.attemptCounter.intValue -= 1
        form.phoneNumber = TextFieldValue("+49 221 1234567")
        // The number is valid this time, yet the backend still refuses it, with 409.
        assertEquals(409, (runCatching { runBlocking { form.submitPhone() } }.exceptionOrNull() as ClientError).statusCode)
        // Neither refused submit changed the stored number.
        assertEquals("+49 221 5550999", storedPhone())
    }
}

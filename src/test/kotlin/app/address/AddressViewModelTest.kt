/*
 * Checks that the address view model lists the signed-in user's three seeded addresses, each
 * paired with its provider's name, and that selecting one makes it the only default. The test
 * signs in, syncs the profile, keeps the addresses flow collected and then polls with idleUntil,
 * which runs the main looper so that backend answers reach the view model.
 */
package app.address

import app.api.idleUntil
import app.di.TestApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's account addresses, and picking the default one. */
@RunWith(RobolectricTestRunner::class)
class AddressViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope

    @Test
    fun addressesAreListedWithTheirProviderAndThePickedOneBecomesDefault() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        val viewModel = app.viewModel<AddressViewModel>()
        // Keeps a subscriber on addresses for the rest of the test; the checks read its current
        // value, not the collected items.
        scope.launch { viewModel.addresses.collect {} }
        // Waits until all three addresses are listed; idleUntil returns false after its 30 s
        // default, which fails the assertion.
        assertTrue(idleUntil { viewModel.addresses.value.value?.size == 3 })
        val listed = viewModel.addresses.value.value!!
        assertEquals(
            mapOf("Domkloster" to "Stadtwerke Nordheim", "Hohenzollernring" to "Energie Südtal", "Aachener Straße" to "Stadtwerke Nordheim"),
            listed.associate { it.address.streetName to it.provider?.name },
        )
        // No address is default before the pick, so the last check shows that select made the
        // change.
        assertTrue(listed.none { it.isDefault })

        viewModel.select(listed.single { it.address.streetName == "Hohenzollernring" })

        // singleOrNull gives null when no address or more than one is default, so this holds only
        // when the picked address is the single default.
        assertTrue(idleUntil { viewModel.addresses.value.value?.singleOrNull { it.isDefault }?.address?.streetName == "Hohenzollernring" })
    }
}

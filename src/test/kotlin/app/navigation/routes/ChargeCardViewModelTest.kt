/*
 * Checks the profile overview view model against the seeded backend. After sign-in it refreshes
 * and waits until the open documents arrive. It then reads the profile, one customer's provider
 * contact and documents, and the document still to accept. Both flows are collected in the view
 * model's own scope before the refresh, so they already carry values when read.
 */
package app.navigation.routes

import androidx.lifecycle.viewModelScope
import app.api.idleUntil
import app.di.TestApp
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile overview: the user, each customer's provider with its contact,
 * legal documents and provider links, and the documents still to accept.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeCardViewModelTest {
    @get:Rule
    val app = TestApp()

    private fun overview() = app.viewModel<ChargeCardViewModel>().also {
        it.profile.launchIn(it.viewModelScope)
        it.unacceptedDocuments.launchIn(it.viewModelScope)
    }

    @Test
    fun overviewShowsProfileProvidersAndOpenDocuments() {
        app.signIn()
        val overview = overview()
        overview.refresh()
        // idleUntil reports whether the condition came true, and the profile is read only after
        // the open documents have arrived.
        assertTrue(idleUntil { overview.unacceptedDocuments.value.isNotEmpty() })

        val profile = overview.profile.value!!.data!!
        assertEquals("Max", profile.firstName)
        // single fails the test if the seeded data has no customer with that provider, or more
        // than one.
        val swn = profile.customers.single { it.provider.name == "Stadtwerke Nordheim" }
        assertEquals("kundenservice@swn.example", swn.provider.contact.email)
        assertEquals("https://swn.example/legal/agb.pdf", swn.provider.legalDocuments.termsOfService)
        // Only the end of the order link is checked, with this customer's id as the query value.
        assertTrue(swn.orderCardUrl.endsWith("/konto/karte?customer=${swn.id}"))
        assertEquals("https://swn.example/legal/agb-neu.pdf", overview.unacceptedDocuments.value.single().documentUrl)
    }
}

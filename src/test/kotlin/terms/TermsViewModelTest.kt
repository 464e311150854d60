package terms

import app.api.idleUntil
import app.di.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18: accepting a provider's updated terms. */
@RunWith(RobolectricTestRunner::class)
class TermsViewModelTest {
    @get:Rule
    val app = TestApp()

    @Test
    fun acceptedDocumentIsNoLongerPending() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        val terms = app.viewModel<TermsViewModel>("id" to "d0c00000-0000-4000-8000-000000000001")
        assertTrue(idleUntil { terms.documentState.value.data != null })
        assertEquals("https://swn.example/legal/agb-neu.pdf", terms.documentState.value.data!!.documentUrl)

        terms.isAccepted = true
        runBlocking { terms.saveAccepted() }

        val pending = runBlocking { app.userRepository.syncProfile(); app.userRepository.loadCurrentUserEntity()!! }
            .customers.flatMap { it.pendingDocumentAcceptances }
        assertTrue(pending.isEmpty())
    }
}

/*
 * Uses the TestApp rule to sign in, sync the profile and build a TermsViewModel for a given
 * document id. The first test checks that saving the acceptance removes the document from every
 * customer's pending list on the next sync. It also checks that accepting the same document again
 * through AcceptTermsAction shows the backend's 404. The second test adds another pending document
 * to the backend state before sign-in and checks that the view model loads the one it was opened
 * with.
 */
package terms

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import app.api.idleUntil
import app.di.TestApp
import app.error2.OperationType
import app.network.errors.ClientError
import app.ui.ErrorState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.PendingDocument
import java.time.LocalDate

/** Accepting a provider's updated terms. */
@RunWith(RobolectricTestRunner::class)
class TermsViewModelTest {
    @get:Rule
    val app = TestApp()

    @Test
    fun acceptedDocumentIsNoLongerPending() {
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        // The "id" argument picks which pending document the view model loads.
        val terms = app.viewModel<TermsViewModel>("id" to "d0c00000-0000-4000-8000-000000000001")
        // The document loads in the background, so the test waits until data is set.
        assertTrue(idleUntil { terms.documentState.value.data != null })
        assertEquals("https://swn.example/legal/agb-neu.pdf", terms.documentState.value.data!!.documentUrl)

        terms.isAccepted = true
        // Run blocking, so the backend has stored the acceptance before the profile is synced
        // again below.
        runBlocking { terms.saveAccepted() }

        // Syncs again before reading the local user entity, so the check sees the pending lists as
        // they are after the acceptance.
        val pending = runBlocking { app.userRepository.syncProfile(); app.userRepository.loadCurrentUserEntity()!! }
            .customers.flatMap { it.pendingDocumentAcceptances }
        assertTrue(pending.isEmpty())

        // Accepted again from the screen (AcceptTermsAction), the refusal is shown.
        val error = ErrorState(OperationType.SEND, {}, null, null)
        // The document is no longer pending, so acceptDocumentUpdate finds no customer holding it
        // and refuses. The action gets the ErrorState to report into, a false flag and a
        // NavController on the test context.
        runBlocking { AcceptTermsAction(error, mutableStateOf(false), terms, NavController(app.context)).run() }
        // The refusal is not thrown out of run but stored in errorThrowable, which must hold the
        // ClientError with status 404.
        assertEquals(404, (error.errorThrowable.value as ClientError).statusCode)
    }

    /** With several documents to accept, the terms screen shows the one it was opened for. */
    @Test
    fun theDocumentOpenedIsShownAmongSeveral() {
        val other = "d0c00000-0000-4000-8000-000000000002"
        // The document is added straight into the backend's state before sign-in, so the profile
        // synced below already lists both documents.
        synchronized(app.backend.state) {
            app.backend.state.customers.getValue("c0570000-0000-4000-8000-000000000001").pendingDocuments +=
                PendingDocument("DATA_PROTECTION", other, "https://swn.example/legal/datenschutz-neu.pdf", LocalDate.now().plusDays(30), LocalDate.now().plusDays(7))
        }
        app.signIn()
        runBlocking { app.userRepository.syncProfile() }
        val terms = app.viewModel<TermsViewModel>("id" to other)
        assertTrue(idleUntil { terms.documentState.value.data != null })
        // It must be the second document's URL, not the first one's, which shows the view model
        // picked the document by the id it was given.
        assertEquals("https://swn.example/legal/datenschutz-neu.pdf", terms.documentState.value.data!!.documentUrl)
    }
}

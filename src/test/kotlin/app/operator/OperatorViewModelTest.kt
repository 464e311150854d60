/*
 * Checks that OperatorViewModel, given only a BDEW id among its saved-state arguments, loads the
 * operator from the stub backend. A known id yields the name and contact, and an unknown one
 * yields the backend's 404. A failed load succeeds on reloadOperator once the operator is put
 * back. support starts a collector in the app scope, as a screen would, and loaded polls with
 * idleUntil until the state settles into Success or ErrorWithValue.
 */
package app.operator

import app.api.idleUntil
import app.charging4.Operator
import app.di.TestApp
import app.network.errors.ClientError
import app.operators.OperatorState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success

/** The support screen loads the station operator's contact by its BDEW id. */
@RunWith(RobolectricTestRunner::class)
class OperatorViewModelTest {
    @get:Rule
    val app = TestApp()
    private val scope = app.scope

    /**
     * With hasOperator false and every other field null, the BDEW id is the only thing the view
     * model can load by.
     */
    private fun support(bdewId: String) = app.viewModel<OperatorViewModel>(
        "hasOperator" to false, "operatorId" to null, "bdewId" to bdewId, "name" to null, "logo" to null,
        "email" to null, "phoneNumber" to null, "providerId" to null,
    ).also { viewModel -> scope.launch { viewModel.operatorState.collect {} } }

    /**
     * Yields null when the value is not an OperatorState, so the polling predicates keep waiting
     * instead of failing on a cast.
     */
    private fun state(viewModel: OperatorViewModel) = (viewModel.operatorState.value as? OperatorState)?.state

    private fun loaded(bdewId: String): ScreenState<*> {
        val viewModel = support(bdewId)
        // A loading state matches neither end state, so the wait goes on past it.
        assertTrue(idleUntil { state(viewModel).let { it is Success<*> || it is ErrorWithValue<*> } })
        return state(viewModel)!!
    }

    @Test
    fun supportShowsTheOperatorsContact() {
        val operator = (loaded("DESWN") as Success<*>).value as Operator

        assertEquals("Stadtwerke Nordheim", operator.name)
        assertEquals("laden@swn.example", operator.contact?.email)
        assertEquals("+49 221 5550100", operator.contact?.phoneNumber)
    }

    @Test
    fun unknownOperatorShowsTheBackendsError() {
        val failed = loaded("DEXXX") as ErrorWithValue<*>

        // The backend's 404 reaches the screen state as a ClientError wrapped in the
        // ErrorWithValue.
        assertEquals(404, (failed.error.throwable as ClientError).statusCode)
    }

    /** An operator that failed to load loads again on Try again. */
    @Test
    fun failedOperatorLoadsAgainOnRetry() {
        // The operator is removed under the state's lock, which makes the first load fail; the
        // removed entry is kept so it can be restored.
        val swn = synchronized(app.backend.state) { app.backend.state.operators.remove("DESWN")!! }
        val viewModel = support("DESWN")
        assertTrue(idleUntil { state(viewModel) is ErrorWithValue<*> })
        synchronized(app.backend.state) { app.backend.state.operators["DESWN"] = swn }
        // The reload comes only after the restore, so it meets the operator again.
        viewModel.reloadOperator()
        assertTrue(idleUntil { state(viewModel) is Success<*> })
    }
}

/*
 * Backs the operator support screen with two lazily shared states and a reload action. Both states
 * are built while the object is being constructed, from route data read out of the
 * SavedStateHandle. The content state maps each session state through OperatorMapLambda. The
 * operator state takes the Operator carried by the route when there is one. Otherwise it starts a
 * load by bdewId through an OperatorRequest, whose reload stream lets reloadOperator run the load
 * again. Properties initialize in declaration order, and the order here matters.
 */
package app.operator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionManager
import app.di.ComponentProvider
import app.ui3.distinctFlow
import app.ui3.tagFlow
import app.operators.LoadOperatorLambda
import app.operators.KeyedFlow
import app.operators.OperatorState as ActionCallbacks
import app.charging4.Operator
import app.ui2.ChargingRoutes.createViewModelWithExtras
import app.navsupport.NavRouteSupportGraph
import app.operators.InitialLoadLambda
import app.operators.OperatorServices
import app.operators.ReloadFlow
import app.request.OperatorRequest
import work.result.Loading as ChargesFlowCollector
import work.result.Success
import app.transform.FlowProducer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import user.Session
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class OperatorViewModel @Inject constructor(
    session: Session,
    val repository: ComponentProvider,
    operatorRepository: OperatorServices,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Declared first because filterState and operator read it while they are being initialized.
     */
    val expectedFilter: NavRouteSupportGraph =
        createViewModelWithExtras(savedStateHandle, NavRouteSupportGraph::class)

    /**
     * Passing this while construction is still under way works because the lambda only reads
     * repository when it is invoked, and SharingStarted.Lazily delays that until the first
     * subscriber.
     */
    val filterState: StateFlow<Any?> = run {
        // The injected Session must be a SessionManager, or construction fails with
        // ClassCastException.
        val session = session as SessionManager
        session.readOnlyState
            .transformLatest(OperatorMapLambda(this))
            .stateIn(viewModelScope, SharingStarted.Lazily, null)
    }

    /**
     * Must stay above operator: if it were declared below, its null initializer would run after
     * loadFlow assigns it and erase the request, so reloadOperator would do nothing.
     */
    var operatorRequest: OperatorRequest? = null

    val operator: StateFlow<Any?> =
        loadFlow(operatorRepository).stateIn(viewModelScope, SharingStarted.Lazily, null)

    private fun loadFlow(operatorRepository: OperatorServices): Flow<Any?> {
        // Reading lazyRoute.value resolves the route's operator here; any value that is not an
        // Operator throws.
        val kClass = expectedFilter.lazyRoute.value as Operator?

        if (kClass != null) {
            // An operator taken from the route needs no load; operatorRequest stays null, so
            // reloadOperator has no effect on this path.
            return FlowProducer(
                ActionCallbacks(
                    kClass.bdewId,
                    Success(kClass)
                ),
                5
            )
        } else {
            val bdewId = expectedFilter.bdewId
                ?: return FlowProducer(null, 5)
            val appCoroutineScope = viewModelScope
            val operatorsApiService = operatorRepository.operatorsApiService
            val request = OperatorRequest()
            request.apiService = operatorsApiService
            request.bdewId = bdewId
            // The reload stream is kept on the request, which reloadOperator reaches through
            // operatorRequest.
            val reloads = ReloadFlow()
            request.reloads = reloads
            val initialLoad = InitialLoadLambda(2, null)
            // onStart runs InitialLoadLambda before any reload value arrives, so a first load
            // starts on subscription; transformLatest cancels a load still running when a reload
            // comes in.
            val flow = tagFlow(
                distinctFlow(
                    reloads.onStart(initialLoad).transformLatest(LoadOperatorLambda(null, request, 1))
                ),
                "operator"
            )
            // The loaded operator is shared on the view model's scope, starting from an empty state.
            request.state = flow.stateIn(appCoroutineScope, SharingStarted.Lazily, ChargesFlowCollector(null))
            operatorRequest = request
            // Reads back the state just stored, as a StateFlow.
            val state = operatorRequest!!.state as StateFlow<*>
            return KeyedFlow(state, bdewId, 8)
        }
    }

    /** The route's data (operator and provider of the support screen). */
    val args: NavRouteSupportGraph get() = expectedFilter

    /** The operator's load state (an OperatorState, or null without an operator). */
    val operatorState: StateFlow<Any?> get() = operator

    /** What the signed-in user's support needs (cards and profile); null when signed out. */
    val contentState: StateFlow<Any?> get() = filterState

    /** Loads the operator again (retry of the support screen). */
    fun reloadOperator() {
        // The safe call makes this a no-op whenever loadFlow took a path that created no request.
        operatorRequest?.reload()
    }
}

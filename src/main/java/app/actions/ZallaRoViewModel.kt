/*
 * Drives one charging process for its screen. At creation it builds a start request from the
 * restored route arguments, maps the request's screen results into chargeStateFlow, and saves the
 * process id. Once an id is known, processFlow holds that process's repository, which feeds the
 * status transform and the review prompt. startCharging and stopCharging act on that repository,
 * and startCharging sends the start request again while no repository exists.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api3.ZallaRoApi
import app.charging.nav.NavRouteChargingStartAuth
import app.charging4.ZallaRo
import app.zallaro.ZallaRoDetailsRepository
import app.zallaro.ChargeStateEmitter
import app.charging.process.ZallaRoFailure
import app.charging.process.ZallaRoIdleState
import app.connection.ThrottledFlow
import app.di.AccountFactory
import app.di.ApiHolder
import app.di.AppComponent
import app.events.ChargeEvent
import app.review.ReviewPromptPolicy
import app.start.ChargeProcessesScreenViewModel
import app.ui2.ZallaRoUtils
import app.ui2.ChargingRoutes
import app.actions.FlowSteps as NavFlowKt
import app.actions.ChargeFlowSteps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.actions.ChargeProcessTransforms as StationsCoroutineLambda
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success

class ZallaRoViewModel(
  private val savedStateHandle: SavedStateHandle,
  apiHolder: ApiHolder,
  private val zallaRoRepoFactory: AccountFactory,
  private val appReviewRepo: ReviewPromptPolicy,
) : ViewModel() {
  /**
   * This is set when an earlier Success saved the id, so a recreated view model can rebuild the
   * repository from it.
   */
  private val zallaRoId: String? = savedStateHandle["charge_process_id"]
  private val stateFlow = MutableStateFlow<Any?>(ZallaRoIdleState(null))
  val uiState = stateFlow.asStateFlow()

  /** The charge state the screen shows; ChargeProcessTransforms copies the process status into it. */
  val chargeStateFlow: MutableStateFlow<Any?> get() = stateFlow
  /**
   * Holds the ZallaRoDetailsRepository once an id is known; null before that.
   */
  private val processFlow = MutableStateFlow<Any?>(null)

  /** Sends the start request again (a start the backend refused leaves no process to retry). */
  private val refreshTrigger = MutableSharedFlow<Unit>(0)

  init {
    // The card id and charge point id come from the arguments of the start-auth route.
    val restored = ChargingRoutes.createViewModelWithExtras(
      savedStateHandle,
      NavRouteChargingStartAuth::class,
    )
    val chargingCardId = restored.chargeCardId
    val evseId = restored.chargePointIdRaw
    val existingState = apiHolder.component.module as AppComponent
    val scope = existingState.createAppScope()
    val zallaRoApi = existingState.zallaRoApi.get() as ZallaRoApi

    // Start-charge request built in place; its process state is shared in the app scope.
    val request = ChargeProcessesScreenViewModel(chargingCardId, evseId, zallaRoApi)
    // onStart runs ChargeStateEmitter on the collector once per collection, before any
    // refreshTrigger value. transformLatest cancels a request run that is still in flight when a
    // retry arrives.
    @Suppress("UNCHECKED_CAST")
    val latestSelection = refreshTrigger
      .onStart { ChargeStateEmitter()(this) }
      .transformLatest(StationsCoroutineLambda(request, 13)) as Flow<ScreenState<Any>>
    // WhileSubscribed stops the upstream once no collector remains. The viewModelScope collector
    // below keeps it running while the view model lives. The initial Loading value maps to
    // ZallaRoIdleState.
    request.zallaRo = NavFlowKt.tagFlow(
      NavFlowKt.distinctFlow(latestSelection),
      "zallaRo",
    ).stateIn(
      scope,
      SharingStarted.WhileSubscribed(),
      ChargesFlowCollector(null),
    )

    viewModelScope.launch {
      val current = processFlow.value
      // The guard keeps a repository that the Success branch may already have set.
      if (zallaRoId != null && current == null) {
        val repo = zallaRoRepoFactory.create(zallaRoId)
        processFlow.value = repo
      }
    }

    request.zallaRo
      .onEach { screen: ScreenState<*> ->
        val next = when (screen) {
          is Success<*> -> {
            val zallaRo = screen.value as ZallaRo
            val nextZallaRoId = zallaRo.id.value
            // Saving the id lets a recreated view model find this process by its id.
            savedStateHandle["charge_process_id"] = nextZallaRoId
            // Only the first Success creates the repository. Later successes update the state but
            // keep that repository, even if their id differs.
            if (processFlow.value == null) {
              processFlow.value = zallaRoRepoFactory.create(nextZallaRoId)
            }
            ZallaRoUtils.createChargeState(zallaRo.status, zallaRo)
          }
          is ErrorWithValue<*> -> {
            // The error value is dropped here, so the screen only learns that the start failed.
            ZallaRoFailure(null)
          }
          is ChargesFlowCollector<*> -> ZallaRoIdleState(null)
        }
        stateFlow.value = next
      }
      .launchIn(viewModelScope)

    // Each repository put into processFlow restarts the transform with this view model and cancels
    // the run for the previous value.
    ThrottledFlow(processFlow, 6)
      .transformLatest(StationsCoroutineLambda(this, 0))
      .launchIn(viewModelScope)

    // Every value that reaches the end of this chain, which starts from the repository's
    // statusFlow, reports a charge-started event to the review policy.
    ThrottledFlow(
      ThrottledFlow(
        ChargeFlowSteps(
          ThrottledFlow(processFlow, 6).transformLatest(ZallaRoFlowMapper(0)),
          0,
        ),
        6,
      ),
      5,
    )
      .onEach { appReviewRepo.handleEvent(ChargeEvent.CHARGE_PROCESS_STARTED) }
      .launchIn(viewModelScope)
  }

  /**
   * refreshTrigger has no replay or buffer, so emit reaches only current collectors; the
   * viewModelScope collector of request.zallaRo keeps one subscribed.
   */
  suspend fun startCharging() {
    val current = processFlow.value
    // Before any process id is known (the start request failed), the start request is sent again.
    if (current != null) {
      val repo = current as ZallaRoDetailsRepository
      repo.stopCharge()
    } else {
      refreshTrigger.emit(Unit)
    }
  }

  suspend fun stopCharging() {
    val current = processFlow.value
    // With no repository yet this returns without doing anything.
    if (current != null) {
      val repo = current as ZallaRoDetailsRepository
      repo.startRemote()
    }
  }
}

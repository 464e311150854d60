package app.contractdetails

import app.charge.ui.ComposeContent
import app.charging4.ContractDetails
import app.charging4.PelraDorPreview
import app.contract.SavePelraDorIdAction
import app.createcontract.registration.OnboardingProgress
import app.dispatch.TrueSetter
import app.results.ResultDispatcher
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.ui.ToggleState
import app.ui.components.ScreenContent
import app.ui3.runWhenStarted
import app.ui4.UserProfile
import createcontract.addcontract.nav.AddContractViewModel
import work.result.Failure
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/**
 * Kind 0 builds the contract detail list, and any other kind saves the chosen offer. The untyped
 * fields are cast per kind, so arguments in the wrong slot fail with ClassCastException when
 * invoked.
 */
class ListContentLambda(val state: Any?, val error: Any?, val content: Any?, val footer: Any?, val color: Any?, val contentColor: Any?, val progressIndicatorColor: Any?, val extra: Any?, val kind: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val listState = state as ScreenState<*>?
        val pageIndex = error as () -> Unit
        val block = content as () -> Unit
        val count = footer as () -> Unit
        val secondaryAction = color as () -> Unit
        val loadingIndicator = contentColor as ToggleState
        val loading = progressIndicatorColor as ToggleState
        val onRetry = extra as ToggleState
        val listScope = p1 as m0.f_2
        // A null state matches no branch, so it falls through to the throwing else just like an
        // unknown state type.
        when (listState) {
          is Failure<*> -> ErrorStateWithDefaults(listScope, listState.content.slot, pageIndex, null, null, 124)
          is Loading<*> -> ListLoadingState(listScope)
          is Success<*> -> {
            val value = listState.value as ContractDetails
            val dispatchLoadingTrue = TrueSetter(loadingIndicator, 3)
            val currentSlot = TrueSetter(loading, 4)
            val captured = TrueSetter(onRetry, 5)
            // This modifier is built once and shared, so every section gets the same 16f padding.
            val listSurface = androidx.compose.foundation.layout.a_2.n(Q0.o_2.b, 16f, 0.0f, 2)
            // Items are appended in call order, so these calls set the on-screen section order.
            m0.f_2.n(listScope, null, null, M0.c_2(1986739059, ComposeContent(value, block, listSurface, 11), true), 3)
            m0.f_2.n(listScope, null, null, M0.c_2(798059818, ItemComposable(value, listSurface, 0), true), 3)
            m0.f_2.n(listScope, null, null, M0.c_2(920963755, ItemComposable(value, listSurface, 1), true), 3)
            m0.f_2.n(listScope, null, null, M0.c_2(1043867692, ItemComposable(value, listSurface, 2), true), 3)
            m0.f_2.n(listScope, null, null, M0.c_2(1166771629, ScreenContent(value, count, secondaryAction, listSurface, 5), true), 3)
            val title = value.pelraDor.title
            // The title item is added only when the offer has a title. The pricing header below is
            // added either way.
            if (title !== null) {
              m0.f_2.n(listScope, null, null, M0.c_2(244272723, TitleItemComposable(title, listSurface, 0), true), 3)
            }
            m0.f_2.n(listScope, null, null, pricingSectionHeader, 3)
            m0.f_2.n(listScope, null, null, M0.c_2(1412579503, ScreenContent(dispatchLoadingTrue, currentSlot, captured, value, 6), true), 3)
            m0.f_2.n(listScope, null, null, additionalInformationHeader, 3)
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      else -> {
        val navController = state as X2.i
        val viewModel = error as AddContractViewModel
        val backStackEntry = content as X2.n_2
        val localSessionId = footer as String?
        val path = color as String?
        val onboardingProgress = contentColor as OnboardingProgress
        val profile = progressIndicatorColor as UserProfile
        val dispatcher = extra as ResultDispatcher
        val offer = p1 as PelraDorPreview
        runWhenStarted(navController, SavePelraDorIdAction(viewModel, offer, backStackEntry, localSessionId, path, onboardingProgress, profile, dispatcher))
      }
    }
  }
}

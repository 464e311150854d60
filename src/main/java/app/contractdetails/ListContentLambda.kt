/*
 * One function object whose kind selects between two unrelated jobs, with its eight constructor
 * slots cast to different types in each branch. With kind 0 it fills a lazy list from a screen
 * state: an error row with a retry callback, a loading row, or, on success, a fixed sequence of
 * contract detail items. With any other kind it takes a preview offer as its argument and hands a
 * save action to runWhenStarted. Callers must fill the slots with values whose runtime types match
 * the casts of the chosen kind, or the casts fail.
 */
package app.contractdetails

import app.contractdetails.ContractHeaderItem as ComposeContent
import app.ui.components.asComposableOf
import app.charging4.ContractDetails
import app.charging4.PelraDorPreview
import app.contract.SavePelraDorIdAction
import app.createcontract.registration.OnboardingProgress
import app.dispatch.TrueSetter
import app.results.ResultDispatcher
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.ui.ToggleState
import app.ui.components.ScreenContentParts
import app.ui3.ParcelWriter.Companion.runWhenStarted
import app.ui4.UserProfile
import createcontract.addcontract.nav.AddContractViewModel
import work.result.ErrorWithValue as Failure
import work.result.Loading
import work.result.ScreenState
import work.result.Success
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ListContentLambda(val state: Any?, val error: Any?, val content: Any?, val footer: Any?, val color: Any?, val contentColor: Any?, val progressIndicatorColor: Any?, val extra: Any?, val kind: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // The state is nullable, and a null state matches none of the three branches, so it
        // reaches the else branch and throws NoWhenBranchMatchedException.
        val listState = state as ScreenState<*>?
        val onRetry = error as () -> Unit
        val onOpenTariffs = content as () -> Unit
        val onChangeBillingAddress = footer as () -> Unit
        val onChangeShippingAddress = color as () -> Unit
        val cancelWithNoticeDialog = contentColor as ToggleState
        val cancelExtraordinarilyDialog = progressIndicatorColor as ToggleState
        val revokeDialog = extra as ToggleState
        val listScope = p1 as LazyListScope
        when (listState) {
          is Failure<*> -> ErrorStateWithDefaults(listScope, listState.error, onRetry, null, null, 124)
          is Loading<*> -> ListLoadingState(listScope)
          is Success<*> -> {
            val value = listState.value as ContractDetails
            // Each of the three dialog toggles gets its own TrueSetter, and all three are handed
            // together to the cancellation item further down.
            val cancelWithNotice = TrueSetter(cancelWithNoticeDialog, 3)
            val cancelExtraordinarily = TrueSetter(cancelExtraordinarilyDialog, 4)
            val revoke = TrueSetter(revokeDialog, 5)
            // Every item added below shares this 16 dp horizontal padding, so the sections line up
            // with one another.
            val listSurface = Modifier.padding(horizontal = 16.dp)
            // The items are added in a fixed order: the header, the three ItemComposable sections,
            // the item with the billing and shipping callbacks, the optional additional
            // information, the pricing header, the item with the dialog setters, and the
            // additional information header.
            listScope.item(content = composableLambdaInstance(1986739059, true, ComposeContent(value, onOpenTariffs, listSurface, 11)).asComposableOf<@Composable LazyItemScope.() -> Unit>())
            // Kinds 0, 1 and 2 of ItemComposable produce the history, action button and footer
            // sections in that order.
            listScope.item(content = composableLambdaInstance(798059818, true, ItemComposable(value, listSurface, 0)).asComposableOf<@Composable LazyItemScope.() -> Unit>())
            listScope.item(content = composableLambdaInstance(920963755, true, ItemComposable(value, listSurface, 1)).asComposableOf<@Composable LazyItemScope.() -> Unit>())
            listScope.item(content = composableLambdaInstance(1043867692, true, ItemComposable(value, listSurface, 2)).asComposableOf<@Composable LazyItemScope.() -> Unit>())
            listScope.item(content = composableLambdaInstance(1166771629, true, ScreenContentParts(value, onChangeBillingAddress, onChangeShippingAddress, listSurface, 5)).asComposableOf<@Composable LazyItemScope.() -> Unit>())
            val title = value.pelraDor.additionalInformation
            // This row is added only when additionalInformation is non-null, so the list holds
            // nine items when it is present and eight when it is null.
            if (title !== null) {
              listScope.item(content = composableLambdaInstance(244272723, true, TitleItemComposable(title, listSurface, 0)).asComposableOf<@Composable LazyItemScope.() -> Unit>())
            }
            listScope.item(content = pricingSectionHeader)
            listScope.item(content = composableLambdaInstance(1412579503, true, ScreenContentParts(cancelWithNotice, cancelExtraordinarily, revoke, value, 6)).asComposableOf<@Composable LazyItemScope.() -> Unit>())
            listScope.item(content = additionalInformationHeader)
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      else -> {
        // Despite the names, navController holds the NavBackStackEntry and backStackEntry holds
        // the NavController, and both are used according to their actual types.
        val navController = state as NavBackStackEntry
        val viewModel = error as AddContractViewModel
        val backStackEntry = content as NavController
        val localSessionId = footer as String?
        val path = color as String?
        val onboardingProgress = contentColor as OnboardingProgress
        val profile = progressIndicatorColor as UserProfile
        val dispatcher = extra as ResultDispatcher
        val offer = p1 as PelraDorPreview
        // The save action is not invoked here; it goes to runWhenStarted with the back stack
        // entry, and the nullable session id and path are passed along unchanged.
        runWhenStarted(navController, SavePelraDorIdAction(viewModel, offer, backStackEntry, localSessionId, path, onboardingProgress, profile, dispatcher))
      }
    }
  }
}

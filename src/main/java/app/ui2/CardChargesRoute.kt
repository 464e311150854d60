/*
 * Connects the charge-card screen to UserProfileViewModel and passes everything to
 * CardChargesContent.renderChargeCards. showCharges collects view-model flows as Compose state and
 * turns the emitted paging flow into lazy paging items. It remembers each action callback keyed on
 * what it captures, so recomposition reuses the same objects. The lock and unlock actions share
 * one isLoading flag and the dialog state, and isLoading.value is read here, so a change
 * recomposes the screen.
 */
package app.ui2

import androidx.navigation.NavController
import app.dispatch.ProfileRefreshAction
import app.callbacks.StartedLifecycleAction
import app.screens.LaunchOnStartedAction
import app.screens.ScreenNavigationHandler
import app.screens.UserProfileViewModel
import app.ui2.DialogHost
import app.ui2.rememberDialogState
import work.result.Loading as LoadingState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.emptyFlow

abstract class CardChargesRoute {

    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    /**
     * Displays charging card details, transaction list, and lock/unlock controls.
     */
    companion object {
        @JvmStatic
        @Composable
        fun showCharges(
            navController: NavController,
            viewModel: UserProfileViewModel = hiltViewModel()
        ) {
            // Collect state from ViewModel
            val providerChargeCards by viewModel.userState.collectAsStateWithLifecycle(LoadingState(null))
            // This starts from an empty flow and takes each paging flow the view model emits; the
            // next line follows whichever flow is current.
            val transactionsFlow by viewModel.combinedState.collectAsState(emptyFlow())
            val transactions = transactionsFlow.collectAsLazyPagingItems()
            val card by viewModel.validationState.collectAsStateWithLifecycle()
            val selectedCardId by viewModel.dataState.collectAsStateWithLifecycle()
            val dialogState = rememberDialogState()
            // Hosts the dialogs driven by dialogState; the lock and unlock actions receive this
            // same state object.
            DialogHost(dialogState)
            // This is remembered without keys, so the flag survives recomposition and is the one
            // instance both lock actions update.
            val isLoading = remember { mutableStateOf(false) }
            val coroutineScope = rememberCoroutineScope()
            val lifecycleOwner = LocalLifecycleOwner.current
            val onCardSelected = remember(viewModel) { viewModel::selectChargingCard }
            val arguments = viewModel.arguments.chargingCardId
            val navigateUp: () -> Unit = remember(lifecycleOwner, navController) {
                StartedLifecycleAction(lifecycleOwner, navController, 4)
            }
            val onRetry: () -> Unit = remember(viewModel) { ProfileRefreshAction(viewModel, 5) }
            val onTransactionClick: (Any?) -> Unit = remember(lifecycleOwner, navController) {
                ScreenNavigationHandler(lifecycleOwner, navController, 0)
            }
            val onLockCard: () -> Unit = remember(lifecycleOwner, coroutineScope, viewModel, dialogState) {
                // It takes the same arguments as the unlock action except the final number, which
                // is the only thing that tells the two apart.
                LaunchOnStartedAction(lifecycleOwner, coroutineScope, isLoading, dialogState, viewModel, 0)
            }
            val onUnlockCard: () -> Unit = remember(lifecycleOwner, coroutineScope, viewModel, dialogState) {
                LaunchOnStartedAction(lifecycleOwner, coroutineScope, isLoading, dialogState, viewModel, 1)
            }
            val onCardDetails: (Any?) -> Unit = remember(lifecycleOwner, navController) {
                ScreenNavigationHandler(lifecycleOwner, navController, 1)
            }

            CardChargesContent.renderChargeCards(
                navigateUp,
                onRetry,
                providerChargeCards,
                card,
                transactions,
                selectedCardId,
                onTransactionClick,
                onCardSelected,
                onLockCard,
                onUnlockCard,
                isLoading.value,
                onCardDetails,
                arguments
            )
        }
    }
}

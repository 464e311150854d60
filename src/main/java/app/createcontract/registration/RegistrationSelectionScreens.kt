package app.createcontract.registration

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.actions.LeaveRegistrationFlow
import app.charging4.PelraDorPreview
import app.charging4.Provider
import app.navigation.routes.ErrorMessage
import app.payment2.PaymentFlowEntryPoint
import app.payment2.RedirectActionScreen
import app.screen2.StationViewModel as ProviderSearchViewModel
import app.ui.ErrorTexts
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.LoadingIndicator
import app.ui.components.MaterialComponentsKt.PrimaryButton
import app.ui2.PelraDorCard
import app.ui2.RegistrationStepAction
import app.ui4.PrivatePelraDorState
import app.text.ContractOffersDialog
import providers.ProviderInfo2
import providers.ProviderSubscriber
import work.result.ScreenState
import app.ui2.ProviderSearchScreen
import app.ui4.UserProfile as ContractSelectionViewModel
import de.syletec.ladeapp.R
import stations.viewmodel.StationViewModel as ConfirmationViewModel
import work.result.ErrorWithValue
import work.result.Loading
import work.result.Success

/*
 * The choice steps of the registration (provider, then contract offer) and the confirmation the
 * payment provider returns to. The picks go into the registration view model of the graph, under
 * the keys the later steps read ("provider_data", "contract_offer_id").
 */

/** The provider search (NavRouteProvider); a picked provider leads to its contract offers. */
@Composable
internal fun ProviderSearchRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel = hiltViewModel(navGraphBackStackEntry),
    searchViewModel: ProviderSearchViewModel = hiltViewModel(backStackEntry),
) {
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = remember(registrationViewModel) { RegistrationStepAction(registrationViewModel, 4) })
    val providers = searchViewModel.searchResults.collectAsLazyPagingItems()
    val query by searchViewModel.query.collectAsState()
    // The first commit's provider pick (ProviderSubscriber kind 1), taken only while this entry is started.
    val pickProvider = remember(backStackEntry, registrationViewModel, navController) {
        ProviderSubscriber(backStackEntry, registrationViewModel, navController, 1)
    }
    ProviderSearchScreen(
        { navController.popBackStack() },
        searchViewModel::setQuery,
        query,
        stringResource(R.string.search_hint),
        registrationViewModel.uiState,
        { id ->
            val provider = providers.itemSnapshotList.items.firstOrNull { (it as? Provider)?.id?.value == id } as Provider?
            if (provider != null) pickProvider(provider)
        },
        providers,
    )
}

/**
 * The contract offers of the chosen provider (NavRouteContractSelection): a public offer is picked
 * from the list, a private one found by the code the provider gave.
 */
@Composable
internal fun ContractSelectionScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel = hiltViewModel(navGraphBackStackEntry),
    viewModel: ContractSelectionViewModel = hiltViewModel(backStackEntry),
) {
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = remember(registrationViewModel) { RegistrationStepAction(registrationViewModel, 2) })
    // The first commit's offer pick (ProviderSubscriber kind 0).
    val onSelect: (PelraDorPreview) -> Unit = remember(backStackEntry, registrationViewModel, navController) {
        ProviderSubscriber(backStackEntry, registrationViewModel, navController, 0)
    }
    val offers by viewModel.uiState.collectAsState()
    val pending by viewModel.pendingResult.collectAsState()
    // The offer the code found is taken once.
    LaunchedEffect(pending) {
        pending?.let {
            viewModel.clearPendingResult()
            onSelect(it)
        }
    }
    // The first commit's offers screen: step and provider, the offers' cards with their tariffs,
    // the activation code behind the provider's info button.
    val route = viewModel.route
    ContractOffersDialog(
        route.providerName,
        navController::navigateUp,
        offers as ScreenState<*>,
        remember(route) { ProviderInfo2(route.providerId, route.providerName, route.providerImageUri) },
        registrationViewModel.uiState,
        onSelect,
        remember(viewModel) { PrivatePelraDorState(viewModel.formState, viewModel::submit) },
        viewModel::retry,
        { offer -> navController.navigate(NavRouteContractDetails(offer.id)) },
    )
}

/** The result the payment provider's redirect returns to (NavRouteRegistrationConfirmation). */
@Composable
internal fun RegistrationConfirmationScreen(
    navController: NavController,
    viewModel: ConfirmationViewModel = hiltViewModel(),
) {
    val leave = remember(navController) { LeaveRegistrationFlow(navController, 27) }
    RedirectActionScreen(PaymentFlowEntryPoint.CONTRACT, leave, viewModel.stationId)
}

/**
 * The provider's offers to pick from (the first commit's offer cards), then the field for an offer
 * code: the contract selection of the add-contract flow.
 */
fun LazyListScope.offerSelectionItems(
    viewModel: ContractSelectionViewModel,
    offers: Any?,
    code: String,
    codeError: MutableState<Throwable?>,
    onSelect: (PelraDorPreview) -> Unit,
    onDetails: (PelraDorPreview) -> Unit,
) {
    when (val state = offers) {
        is Success<*> -> items((state.value as List<*>).filterIsInstance<PelraDorPreview>()) { offer ->
            PelraDorCard(offer, false, onSelect, onDetails, Modifier.padding(vertical = 4.dp))
        }
        is Loading<*> -> item { LoadingIndicator(Modifier.padding(16.dp)) }
        is ErrorWithValue<*> -> item { ErrorMessage(state, viewModel::retry) }
        else -> Unit
    }
    item {
        Column(Modifier.padding(vertical = 16.dp)) {
            StyledText(stringResource(R.string.code_dialog_text))
            OutlinedTextField(
                code,
                { viewModel.formState.value = it; codeError.value = null },
                Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.code_dialog_input)) },
                isError = codeError.value != null,
                supportingText = codeError.value?.let { { Text(ErrorTexts.loadMessages.resolve(it)?.invoke() ?: stringResource(R.string.error_generic_message)) } },
                singleLine = true,
            )
            PrimaryButton(stringResource(R.string.code_dialog_confirm), Modifier.fillMaxWidth(), viewModel::submit, enabled = code.isNotBlank())
        }
    }
}

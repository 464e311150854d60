package app.contractdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.navigation.routes.NavRouteContractTariffs
import app.results.ResultDispatcher
import app.theme.LocalAppColors
import app.ui.FetchStateView
import app.ui.components.AppScaffold
import app.ui.components.TopBarOptions as TopBarConfig
import app.ui.rememberErrorState
import app.ui3.rememberResultListener
import de.syletec.ladeapp.R
import scan.ScanRequest
import scanner.ScannerResultHandler

/**
 * Details of one of the user's contracts (NavRouteContractDetails of the profile): the compiled
 * list of ListContentLambda kind 0 (head, history, cards, payment, addresses, prices with the
 * contract's actions) over the view model's details. The head opens the contract's tariffs; the
 * address buttons open the address picker of the contract's provider, whose pick updates the
 * billing address (ResultHandler 1: SyncCoroutine, SuspendRelay 0) or the shipping address
 * (ResultHandler 0: RetryCoroutine, SuspendRelay 1); the confirmed actions run CoroutineStarter 1
 * (cancel with notice), 2 (cancel extraordinarily, LoadCoroutine) and 0 (revoke,
 * TerminateContractLambda). While one runs, the list shows its refresh indicator; a failure shows
 * in the error dialog.
 */
@Composable
fun ContractInfoScreen(
    navController: NavController,
    viewModel: ContractDetailsViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val errorState = rememberErrorState()
    val busy = remember { mutableStateOf(false) }
    val details = state.value
    val openTariffs = { if (details != null) navController.navigate(NavRouteContractTariffs(details.contractId)) }
    val billingPicker = rememberResultListener(ScannerResultHandler::class.java, navController, "billing") {
        ResultHandler(1, errorState, busy, viewModel, scope).invoke(it)
    }
    val shippingPicker = rememberResultListener(ScannerResultHandler::class.java, navController, "shipping") {
        ResultHandler(0, errorState, busy, viewModel, scope).invoke(it)
    }
    val billingTitle = stringResource(R.string.billing_address_title)
    val shippingTitle = stringResource(R.string.shipping_address_title)
    val pickAddress = { picker: ResultDispatcher, title: String ->
        if (details != null) picker.dispatch(ScanRequest(details.provider.id.value, false, title, null))
    }
    val background = LocalAppColors.current.surface
    AppScaffold(
        containerColor = background,
        topBar = TopBarConfig(
            title = stringResource(R.string.contract_information),
            containerColor = background,
            onNavigateUp = { navController.navigateUp() },
        ),
    ) {
        ContractDetailsContent(
            state, busy.value, viewModel::reloadContract, viewModel::reloadContract, openTariffs,
            { pickAddress(billingPicker, billingTitle) }, { pickAddress(shippingPicker, shippingTitle) },
            { CoroutineStarter(1, errorState, busy, viewModel, scope).invoke() },
            { CoroutineStarter(2, errorState, busy, viewModel, scope).invoke() },
            { CoroutineStarter(0, errorState, busy, viewModel, scope).invoke() },
        )
    }
    FetchStateView(errorState, null)
}

package app.ui3

import android.os.Bundle
import app.createcontract.registration.offerSelectionItems
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.backpress.rememberCheckoutBackHandler
import app.charging4.PelraDorPreview
import app.contract.SelectedOffer
import app.createcontract.registration.NavRouteContractDetails
import app.contractdetails.ListContentLambda
import app.results.NavigatorContract
import app.results.ResultDispatcher
import app.navigation.routes.ErrorMessage
import app.theme.ThemeUtils
import app.theme.background
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.LoadingIndicator
import app.ui.components.MaterialComponentsKt.PrimaryButton
import app.ui2.ClickableCard
import app.ui4.UserProfile
import createcontract.addcontract.nav.AddContractBillingAddressRoute
import createcontract.addcontract.nav.AddContractStep
import createcontract.addcontract.nav.AddContractViewModel
import de.syletec.ladeapp.R
import work.result.ErrorWithValue
import work.result.Loading
import work.result.Success

/**
 * The contract offers of the provider chosen for a new contract (NavRouteContractSelection of the
 * add-contract graph): a public offer is picked from the list, a private one found by the code the
 * provider gave; the pick goes into [addContractViewModel] under "add_contract_contract_offer_id"
 * and the flow goes on to the personal data (a customer of the provider, to the billing address).
 * Closing asks whether to cancel the contract creation.
 */
@Composable
fun ScreenContent(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    addContractViewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    userProfile: UserProfile = hiltViewModel(backStackEntry),
) {
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        addContractViewModel.goToStep(AddContractStep.CONTRACT_SELECTION)
    }
    val progress = addContractViewModel.getTariffs()
    // The first commit's pick (SavePelraDorIdAction): new customers go on to the personal data, a
    // customer of the provider (who gave them already) on to the billing address.
    val offerResult = remember(navController) { ResultDispatcher(navController, "result_listener:offer", OfferResultHandler(navController)) }
    val onSelect: (PelraDorPreview) -> Unit =
        ListContentLambda(backStackEntry, addContractViewModel, navController, null, null, progress, userProfile, offerResult, 1)
    val offers by userProfile.uiState.collectAsState()
    val code by userProfile.formState.collectAsState()
    val pending by userProfile.pendingResult.collectAsState()
    val codeError = remember { mutableStateOf<Throwable?>(null) }
    LaunchedEffect(userProfile) { userProfile.formEvents.collect { codeError.value = it } }
    // The offer the code found is taken once.
    LaunchedEffect(pending) {
        pending?.let {
            userProfile.clearPendingResult()
            onSelect(it)
        }
    }
    val cancelDialog = rememberCheckoutBackHandler { navController.navigateUp() }
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        Modifier,
        background,
        newContractTopBar(progress, background, cancelDialog::show),
    ) {
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            item { StyledText(userProfile.route.providerName, Modifier.padding(vertical = 8.dp)) }
            offerSelectionItems(userProfile, offers, code, codeError, onSelect) { navController.navigate(NavRouteContractDetails(it.id)) }
        }
    }
}

/** Where the offer of a customer of the provider goes on: the billing address step; nothing comes back. */
private class OfferResultHandler(private val navController: NavController) : NavigatorContract<SelectedOffer, Unit> {
    override fun startScan(input: SelectedOffer) = navController.navigate(AddContractBillingAddressRoute.INSTANCE)

    override fun unpackResult(bundle: Bundle): Unit? = null

    override fun deliver(result: Unit) = Unit
}

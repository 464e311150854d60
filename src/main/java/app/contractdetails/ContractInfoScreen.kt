package app.contractdetails

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.browser.rememberCustomTabLauncher
import app.navigation.routes.NavRouteContractTariffs
import app.theme.LocalAppColors
import app.ui.ToggleState
import app.ui.components.AppScaffold
import app.ui.components.TopBarOptions as TopBarConfig
import de.syletec.ladeapp.R

/**
 * Details of one of the user's contracts (NavRouteContractDetails of the profile): the compiled
 * list of ListContentLambda kind 0 (head, history, actions, footer, terms, prices) over the view
 * model's details. The head and the price link open the contract's tariffs, the contract link its
 * further information page; each fee block explains itself in a dialog.
 */
@Composable
fun ContractInfoScreen(
    navController: NavController,
    viewModel: ContractDetailsViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val customTabLauncher = rememberCustomTabLauncher()
    val setupFeeInfo = remember { ToggleState() }
    val monthlyFeeInfo = remember { ToggleState() }
    val cardFeeInfo = remember { ToggleState() }
    val details = state.value
    val openTariffs = { if (details != null) navController.navigate(NavRouteContractTariffs(details.contractId)) }
    val openContractInformation = {
        if (details != null) customTabLauncher.openUrl(details.pelraDor.furtherContractInformationUrl)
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
        LazyColumn {
            ListContentLambda(
                state, viewModel::reloadContract, openTariffs, openContractInformation, openTariffs,
                setupFeeInfo, monthlyFeeInfo, cardFeeInfo, 0,
            ).invoke(this)
        }
    }
    FeeInfoDialog(setupFeeInfo, R.string.transaction_type_setup_fee, R.string.contract_setup_fee_info)
    FeeInfoDialog(monthlyFeeInfo, R.string.monthly_fees, R.string.contract_monthly_fee_info)
    FeeInfoDialog(cardFeeInfo, R.string.transaction_type_monthly_card_fee, R.string.contract_card_fee_info)
}

/** The explanation of one fee block while [toggle] is set; closing it clears the flag. */
@Composable
private fun FeeInfoDialog(toggle: ToggleState, title: Int, text: Int) {
    if (toggle.state.value != true) return
    AlertDialog(
        onDismissRequest = { toggle.setFlag(false) },
        confirmButton = {
            TextButton(onClick = { toggle.setFlag(false) }) { Text(stringResource(android.R.string.ok)) }
        },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(text)) },
    )
}

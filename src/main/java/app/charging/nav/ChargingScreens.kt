package app.charging.nav

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import navroutes.AddressGraphRoute
import app.actions.ChargeStartJob
import app.actions.ChargeStopJob
import app.actions.ZallaRoViewModel
import app.browser.rememberCustomTabLauncher
import app.charge.ui.ChargeDialogs
import app.charging.process.ZallaRoFailure
import app.charging.process.ZallaRoReadyToConnect
import app.charging.process.ZallaRoResult
import app.charging.process.ZallaRoStarted
import app.charging.process.ZallaRoUnknownState
import app.charging.rememberSendState
import app.charging2.StationDetail
import app.charging5.ChargeProcessScaffold
import app.charging5.ChargeProcessStatus
import app.currency.CurrencyAmount2
import app.currency.UnknownCurrencyAmount
import app.data.ChargeRequestTask
import app.data.ChargeStatusCollector
import app.data.PaymentViewModel
import app.error2.OperationType
import app.listing.ChargePointCardContent
import app.minodor.NavRouteMinoDorGraph
import app.theme.LocalFormatters
import app.transactions.unauth.LifecycleStartAction
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import de.syletec.ladeapp.screens.creditcardform.NavRouteCreditCardFormGraph
import app.payment.screen.PaymentInfoText
import app.ui.MessageDialog
import app.ui.ToggleState
import app.ui2.DialogHost
import app.ui2.getPaymentLabelRes
import app.ui2.toPaymentMethod
import de.syletec.ladeapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentInfo

/*
 * Screens of the charging graph: the start of a contract charge (NavRouteChargingStartAuth) and
 * the summary of a guest's charge with its payment (NavRouteChargingSummaryUnauth).
 */

/**
 * A contract charge being started: the view model posts the start request for the route's card and
 * charge point and follows the process. Once it runs, the process can be watched
 * (NavRouteMinoDorGraph); a failed or unknown start can be tried again.
 */
@Composable
fun ChargingStartScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: ZallaRoViewModel = hiltViewModel(),
) {
    val status by viewModel.uiState.collectAsStateWithLifecycle()
    val state = status as ZallaRoResult?
    val scope = rememberCoroutineScope()
    val retryState = rememberSendState(OperationType.SEND)
    DialogHost(retryState)
    val stopping = remember { mutableStateOf(false) }

    ChargeProcessScaffold(stringResource(R.string.charge_process_title), onNavigate = { navController.popBackStack() }) {
        ChargeProcessStatus(state)
        // The body of the first commit's charge sheet (SheetBottomContent): the plug illustration with its caption (and
        // a start error), then the plug-in notice, its long form until ready to connect.
        ChargeDialogs.showError((state as? ZallaRoReadyToConnect)?.error, Modifier.fillMaxWidth(), currentComposer, 48)
        ChargeDialogs.showWarning(state is ZallaRoReadyToConnect, Modifier.fillMaxWidth(), currentComposer, 48)
        val zallaRo = state?.zallaRo
        if (state is ZallaRoReadyToConnect) {
            // stopCharging sends the stop; once it went through, the charging graph is left (ChargeStopJob).
            Button(
                onClick = { scope.launch { ChargeStopJob(stopping, viewModel, navController, retryState.errorThrowable)() } },
                Modifier.fillMaxWidth(),
                enabled = !stopping.value,
            ) { Text(stringResource(R.string.charge_stop_dialog_dismiss)) }
        }
        if (state is ZallaRoStarted && zallaRo != null) {
            Button(
                onClick = {
                    // The charging graph is left; back from the process returns to where charging
                    // was chosen.
                    navController.navigate(NavRouteMinoDorGraph(zallaRo.id.value)) {
                        popUpTo(navGraphBackStackEntry.destination.id) { inclusive = true }
                    }
                },
                Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.show_details)) }
        }
        if (state is ZallaRoFailure || state is ZallaRoUnknownState) {
            // startCharging asks the backend to try the process again (retry), or sends a refused start again (ChargeStartJob).
            Button(onClick = { scope.launch { ChargeStartJob(retryState, viewModel, stopping)() } }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.charge_stop_error_retry))
            }
        }
        TextButton(
            onClick = LifecycleStartAction(LocalLifecycleOwner.current, navController, rememberUpdatedState(zallaRo)),
            Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.contact_support)) }
    }
}

/**
 * The summary of a guest's charge: the charge point, the local invoice address, the consents (terms
 * and the pre-payment reservation) and the payment method, chosen on NavRoutePaymentMethods, which
 * hands it back through this entry's saved state; a new credit card is checked on the credit card
 * form first. Starting sends the ad-hoc start and opens the payment provider's page, which returns
 * through this summary's deep link (redirectAction): success goes on to the charge process
 * (NavRouteChargingStartUnauth), cancel and error stop it (ChargeStatusCollector).
 */
@Composable
fun ChargingSummaryScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: PaymentViewModel = hiltViewModel(),
) {
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val station = viewModel.stationDetailFlow.collectAsStateWithLifecycle().value as StationDetail?
    val invoiceAddress by viewModel.invoiceAddressFlow.collectAsStateWithLifecycle()
    val canStart by viewModel.canStartFlow.collectAsStateWithLifecycle()
    // The start reads the charge point's tariff from this flow, which only loads while collected.
    val tariffId by viewModel.tariffIdFlow.collectAsStateWithLifecycle()
    val paymentMethod by remember(entry) {
        entry?.savedStateHandle?.getStateFlow<PaymentMethodResult?>("payment_method_result", null)
            ?: MutableStateFlow(null)
    }.collectAsStateWithLifecycle()
    // The operator's stored payment method, shown with its masked card number when it is chosen.
    val storedPayment by produceState<PaymentInfo?>(null, station) {
        value = station?.let { withContext(Dispatchers.IO) { viewModel.fetchOperation(it) } }
    }
    var termsAccepted by remember { mutableStateOf(viewModel.termsAndConditionsState) }
    var prePaymentAccepted by remember { mutableStateOf(viewModel.prePaymentState) }
    val scope = rememberCoroutineScope()
    val startState = rememberSendState(OperationType.SEND)
    val starting = remember { mutableStateOf(false) }
    val tabLauncher = rememberCustomTabLauncher()
    DialogHost(startState)
    val paymentResult = rememberSaveable { mutableStateOf(viewModel.initialPaymentResult) }
    val zallaRoId = viewModel.chargeStateFlow.collectAsStateWithLifecycle()
    val paymentFailed = remember { ToggleState() }
    // Handled once the started process's id is known; the collector resets the result.
    LaunchedEffect(paymentResult.value, zallaRoId.value) {
        if (zallaRoId.value != null) ChargeStatusCollector(navController, viewModel, paymentFailed, zallaRoId, paymentResult)(this)
    }
    if (paymentFailed.state.value == true) {
        MessageDialog(
            title = stringResource(R.string.redirect_payment_error_title),
            text = stringResource(R.string.redirect_payment_error_message),
            onDismiss = { paymentFailed.setFlag(false) },
        )
    }

    ChargeProcessScaffold(stringResource(R.string.charge_process_title), onNavigate = { navController.popBackStack() }) {
        if (station != null) {
            Text(station.name, style = MaterialTheme.typography.titleMedium)
            // The charge point in the first commit's card (its EVSE id, plug types and maximum power).
            val chargePoint = station.chargePoints.find { it.evseId == viewModel.paymentToken }
            if (chargePoint != null) OutlinedCard(Modifier.fillMaxWidth()) { ChargePointCardContent(chargePoint) } else Text(viewModel.paymentToken.value)
        }
        Text(stringResource(R.string.onboarding_billing_address), style = MaterialTheme.typography.titleSmall)
        invoiceAddress?.let { address -> Text("${address.firstName} ${address.lastName}\n${address.email}") }
        OutlinedButton(onClick = { navController.navigate(AddressGraphRoute(isCompanyUser = false)) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_billing_address))
        }
        Text(stringResource(R.string.summary_payment_method), style = MaterialTheme.typography.titleSmall)
        when (val method = paymentMethod) {
            null -> Unit
            PaymentMethodResult.STORED -> storedPayment?.let { PaymentInfoText(it) }
            else -> Text(stringResource(method.toPaymentMethod().getPaymentLabelRes()))
        }
        OutlinedButton(
            onClick = {
                if (station != null) {
                    // The operator's reservation amount, with its currency where known (LambdaDispatcher kind 13).
                    val reserved = station.operator.reservationAmount
                    val amount = (reserved as? CurrencyAmount2)?.number ?: (reserved as? UnknownCurrencyAmount)?.number
                    navController.navigate(
                        NavRoutePaymentMethods(station.operator.id.value, station.stationId.value, amount?.toString(), (reserved as? CurrencyAmount2)?.currency?.currencyCode),
                    )
                }
            },
            Modifier.fillMaxWidth(),
            enabled = station != null,
        ) { Text(stringResource(R.string.payment_method_section_title)) }
        ConsentRow(stringResource(R.string.legal_terms_and_conditions), termsAccepted) {
            termsAccepted = it
            viewModel.termsAndConditionsState = it
        }
        // The operator's reservation amount, as TermsAndConditionsSection names it.
        station?.operator?.reservationAmount?.let { reserved ->
            ConsentRow(stringResource(R.string.prepayment_consent, LocalFormatters.current.currencyFormatter.format(reserved)), prePaymentAccepted) {
                prePaymentAccepted = it
                viewModel.prePaymentState = it
            }
        }
        val method = paymentMethod
        val start: suspend (PaymentMethodResult, String?, String) -> Unit = { chosen, pseudoCardPan, maskedPan ->
            val recurring = entry?.savedStateHandle?.get<Boolean>("save_as_recurring_payment_result") ?: false
            // The first commit's start: the payment is confirmed on the provider's page, opened in
            // the app's Custom Tab, which returns through the summary deep link.
            ChargeRequestTask(starting, startState, viewModel, chosen, recurring, pseudoCardPan, maskedPan, tabLauncher)(scope)
        }
        // A new card comes back from the credit card form (NavRouteCreditCardFormGraph) checked.
        val card by remember(entry) {
            entry?.savedStateHandle?.getStateFlow<CreditCardResponse?>("credit_card_form_result", null) ?: MutableStateFlow(null)
        }.collectAsStateWithLifecycle()
        LaunchedEffect(card) {
            val response = card ?: return@LaunchedEffect
            entry?.savedStateHandle?.remove<CreditCardResponse>("credit_card_form_result")
            // Started in the screen's scope: taking the result out restarts this effect.
            if (response.pseudoCardPan != null) {
                scope.launch { start(PaymentMethodResult.CREDIT_CARD, response.pseudoCardPan, response.truncatedCardPan.orEmpty()) }
            } else {
                paymentFailed.setFlag(true)
            }
        }
        Button(
            onClick = {
                if (method == null) return@Button
                if (method == PaymentMethodResult.CREDIT_CARD && station != null) {
                    navController.navigate(NavRouteCreditCardFormGraph(station.operator.bdewId.value))
                } else {
                    scope.launch { start(method, null, "") }
                }
            },
            Modifier.fillMaxWidth(),
            // Where the operator reserves an amount, its pre-payment consent is needed too.
            enabled = canStart != false && termsAccepted && (station?.operator?.reservationAmount == null || prePaymentAccepted) && invoiceAddress != null && method != null && tariffId != null && !starting.value,
        ) { Text(stringResource(R.string.start_charging)) }
    }
}

@Composable
private fun ConsentRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text)
    }
}

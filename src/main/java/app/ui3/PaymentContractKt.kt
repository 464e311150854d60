/*
 * Builds the payment-contract confirmation screen: it reads the payment method, card count and
 * offer id that earlier steps left in the shared AddContractViewModel's saved state, collects
 * addresses and contract data as Compose state, and passes values and callbacks to
 * PaymentContractScreenContent. Contract creation runs on a coroutine once a payment token arrives
 * through consumePaymentResult, and edited addresses come back through result listeners that save
 * them into the shared view model. The file also holds small helpers that pair a socket or stream
 * with the wrapper types needed to read from or write to it.
 */
@file:JvmName("PaymentContractKt")
package app.ui3

import addcontract.AddContractViewModel
import addresses.Address
import addressform.AddressFormArgs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.ActionableMessage
import components.LegalDocumentsState
import components.consumePaymentResult
import components.termsUrlFor
import contracts.PaymentMethod
import app.ui.components.MessageHost
import app.ui.components.rememberMessageState
import dialogs.rememberCancelDialog
import java.io.InputStream
import java.net.Socket
import kotlinx.coroutines.launch
import paymentcontract.PaymentContractViewModel
import app.io.A_2
import app.io.C_2
import app.io.G_2
import app.io.H_2
import app.io.I_2
import app.io.K_2
import app.io.c_2
import app.io.d_2
import app.io.w_2

/**
 * navViewModel is scoped to navGraphBackStackEntry, so every destination in that graph gets the
 * same AddContractViewModel, while addViewModel is scoped to this destination alone.
 */
@Composable
fun PaymentContractScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    navViewModel: AddContractViewModel = hiltViewModel(navGraphBackStackEntry),
    addViewModel: PaymentContractViewModel = hiltViewModel(),
) {
    // Runs on every ON_START, so coming back from another screen, such as an address form, calls
    // startContractCreation again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        addViewModel.startContractCreation(navViewModel.getProviderData(), navController)
    }
    // An Address posted under "shipping_address_result" is saved into navViewModel and reaches
    // this screen again through shippingAddress.
    val onChangeShippingResult =
        rememberResultListener(
            Address::class.java,
            navController,
            "shipping_address_result",
        ) { result -> navViewModel.saveShippingAddress(result) }

    val onChangeBillingResult =
        rememberResultListener(
            Address::class.java,
            navController,
            "billing_address_result",
        ) { result -> navViewModel.saveBillingAddress(result) }

    val uiState = addViewModel.uiState.collectAsState()
    val savedStateHandle = navViewModel.savedStateHandle
    // These keys must have been written before this screen opens; they are read again on every
    // recomposition.
    val paymentMethod = savedStateHandle.get<PaymentMethod>("add_contract_payment_method")
    val orderedCardCount = savedStateHandle.get<Int>("add_contract_card_order_amount")
    val pelraDorId = savedStateHandle.get<String>("add_contract_contract_offer_id")
    val billingAddressState = navViewModel.billingAddress.collectAsState()
    val shippingAddressState = navViewModel.shippingAddress.collectAsState()
    val createContractState = addViewModel.createContractRepo.collectAsState()

    // Each check throws IllegalStateException when its value is missing; after these calls the
    // three values are non-null.
    checkNotNull(paymentMethod) { "payment data must exist by now" }
    checkNotNull(orderedCardCount) { "ordered card count must exist by now" }
    checkNotNull(pelraDorId) { "contract offer id must exist by now" }

    val onTermsCheckedState = remember { mutableStateOf(false) }
    val messageState = rememberMessageState()
    val errorMessage: MutableState<String?> = remember { mutableStateOf(null) }
    MessageHost(messageState, null)

    // The message shows while errorMessage holds text, and dismissing it sets the value back to
    // null.
    errorMessage.value?.let { errorText ->
        ActionableMessage(errorText) { errorMessage.value = null }
    }

    val coroutineScope = rememberCoroutineScope()
    val customTabLauncher = rememberCustomTabLauncher()

    // Throws IllegalStateException when no provider is set, so the lines below never see a null
    // provider.
    val selectedProvider =
        navViewModel.getProviderData() ?: error("Provider cannot be null")
    val selectedProviderId = selectedProvider.id
    val providerLegalDocuments = selectedProvider.legalDocuments
    val createContractData = createContractState.value.dataOrNull()
    // Customer entry that belongs to the selected provider, if any
    val selectedCustomer = remember(createContractData) {
        // Recomputed only when createContractData changes; find returns the first customer whose
        // provider id equals the selected one, or null.
        val successState = createContractState.value.dataOrNull()
        successState?.customers?.find { it.provider.id == selectedProviderId }
    }

    // The callback is rebuilt when any key changes. It reads the .value of the State holders only
    // when a token arrives, so it always passes the latest contract data and addresses.
    val onCreateContract: (String) -> Unit = remember(
        coroutineScope,
        createContractState,
        selectedCustomer,
        billingAddressState,
        selectedProvider,
        shippingAddressState,
        addViewModel,
        pelraDorId,
        paymentMethod,
        orderedCardCount,
        customTabLauncher,
        messageState,
        navController,
    ) {
        { paymentToken ->
            coroutineScope.launch {
                // The mutable terms state itself is passed, not its value, so the view model reads
                // its current value at that point.
                addViewModel.createContract(
                    customer = selectedCustomer,
                    termsCheckedState = onTermsCheckedState,
                    contractData = createContractState.value,
                    billingAddress = billingAddressState.value,
                    provider = selectedProvider,
                    shippingAddress = shippingAddressState.value,
                    pelraDorId = pelraDorId,
                    paymentMethod = paymentMethod,
                    orderedCardCount = orderedCardCount,
                    paymentToken = paymentToken,
                    customTabLauncher = customTabLauncher,
                    messageState = messageState,
                    navController = navController,
                )
            }
        }
    }

    // A delivered token starts contract creation; an error string is stored in errorMessage and
    // shown by the ActionableMessage above.
    consumePaymentResult(backStackEntry, onCreateContract) { error -> errorMessage.value = error }

    // The billing and shipping forms differ only in their title resource; both carry the selected
    // provider's id.
    val billingFormArgs = AddressFormArgs(null, stringResource(2131953074), null, selectedProviderId)
    val shippingFormArgs = AddressFormArgs(null, stringResource(2131953083), null, selectedProviderId)

    val cancelDialog = rememberCancelDialog { navController.popBackStack() }
    // The null key never changes, so the state is rebuilt only when the provider's document list
    // changes.
    val legalDocumentsState = remember(providerLegalDocuments, null) {
        LegalDocumentsState(providerLegalDocuments, false)
    }
    val showCancelDialog = cancelDialog::show
    val offerData = navViewModel.getOfferData()
    val termsUrl = termsUrlFor(addViewModel.termsUrls, selectedProviderId)

    // These lambdas are created again on every recomposition and each captures the non-null values
    // checked above.
    val onConfirm = {
        confirmPayment(backStackEntry, paymentMethod, navController, selectedProvider, onCreateContract)
    }
    val onOpenPelraDor = { openPelraDor(backStackEntry, navController, pelraDorId) }
    val onEditBillingAddress = { editAddress(backStackEntry, onChangeBillingResult, billingFormArgs) }
    val onEditShippingAddress = { editAddress(backStackEntry, onChangeShippingResult, shippingFormArgs) }
    val onOpenContractDetails = { openContractDetails(backStackEntry, navController, pelraDorId) }

    PaymentContractScreenContent(
        showCancelDialog,
        onConfirm,
        offerData,
        uiState.value,
        paymentMethod,
        onOpenPelraDor,
        orderedCardCount,
        billingAddressState.value,
        shippingAddressState.value,
        onEditBillingAddress,
        onEditShippingAddress,
        onOpenContractDetails,
        onTermsCheckedState.value,
        termsUrl,
        legalDocumentsState,
        addViewModel::onRetry,
        null,
    )
}

/**
 * Both conversions only wrap the receiver in a new object.
 */
internal fun G_2.toBufferedSource(): A_2 = A_2(this)

internal fun I_2.toBufferedSink(): C_2 = C_2(this)

/**
 * Returns true only when a cause is present and the message contains "getsockname failed"; a null
 * message gives false.
 */
fun AssertionError.isGetsockNameError(): Boolean {
    if (cause != null) {
        return message?.contains("getsockname failed") == true
    }
    return false
}

/**
 * One H_2 built from the socket goes both into the w_2 over the output stream and into the
 * returned c_2, so both share the same instance.
 */
fun Socket.socketSink(): c_2 {
    val socketTimeout = H_2(this)
    val schedulerSink = w_2(getOutputStream(), socketTimeout)
    return c_2(socketTimeout, schedulerSink)
}

/**
 * Each call pairs the stream with a new K_2.
 */
fun InputStream.inputStreamSource(): d_2 {
    return d_2(this, K_2())
}

/**
 * As in socketSink, one H_2 is passed both to the inner d_2 over the input stream and to the outer
 * d_2 that wraps it.
 */
fun Socket.socketSource(): d_2 {
    val socketTimeout = H_2(this)
    val schedulerSource =
        d_2(
            getInputStream(),
            socketTimeout,
        )

    return d_2(
        socketTimeout,
        schedulerSource,
    )
}

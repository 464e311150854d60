/*
 * Builds the card payment screen from two view models and from results the previous back stack
 * entry left in its saved state: the chosen payment method, the recurring flag and a credit card
 * form response. It derives the effective payment method and whether payment is enabled, and
 * passes them to CardPaymentContent together with a PaymentActions set of navigation callbacks.
 * Payment results are handled in a LaunchedEffect keyed on the saveable result, and errors go
 * through a nullable message state that drives ShowErrorDialog. serializerForType resolves an
 * ObjectSerializer for a KType by checking caches first, then builtins, then the module's
 * contextual serializers, and finally a polymorphic fallback.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.charging4.ZallaRoType
import app.charging4.PaymentMethod
import app.data.PaymentViewModel
import app.energy.ChargeStatusMapper
import app.navigation.PaymentRoutes
import app.navigation.runIfResumed
import app.payment.PaymentActions
import app.payment.rememberPaymentLauncher
import app.serialization.ObjectSerializer
import kotlinx.serialization.PolymorphicSerializer
import app.serialization.SerializerCaches
import app.serialization.modules.SerializerModule
import app.serialization.platform.isInterface
import app.serialization.platform.rootClassOf
import app.serialization2.asNullable
import app.charging.nav.PaymentMethodResult
import app.charging.nav.StationDetailViewModel
import app.ui.ToggleState
import app.ui.dialogs.AlertDialogContent
import app.ui.dialogs.SnackbarEffect
import app.ui.dialogs.rememberConfirmationDialog
import app.ui.dialogs.rememberSnackbarState
import app.util.Logger2
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import kotlinx.coroutines.launch
import kotlin.reflect.KType

/**
 * viewModel is scoped to navGraphBackStackEntry, so all destinations of that graph share its
 * station detail state; paymentViewModel uses the default owner.
 */
@Composable
fun CardPaymentScreen(
    navController: NavController,
    navGraphBackStackEntry: NavBackStackEntry,
    viewModel: StationDetailViewModel = hiltViewModel(navGraphBackStackEntry),
    paymentViewModel: PaymentViewModel = hiltViewModel()
) {
    // The Unit key makes load run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.load() }
    // The value is seeded from initialPaymentResult only on first composition; after that the
    // saved value wins, even across recreation.
    val paymentResult = rememberSaveable { mutableStateOf(paymentViewModel.initialPaymentResult) }
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The previous screen writes its results into this entry's savedStateHandle; when there is no
    // previous entry, every result read below falls back to its default.
    val previousEntry = navController.previousBackStackEntry

    // Both the confirm and dismiss handlers of cancelDialog close this screen.
    val navigateBack: () -> Unit = { navController.popBackStack() }
    val cancelDialog = rememberConfirmationDialog(
        title = stringResource(2131951756),
        text = stringResource(2131951755),
        onDismiss = navigateBack,
        confirmText = stringResource(2131951754),
        dismissText = null,
        onConfirm = navigateBack
    )

    val snackbarState = rememberSnackbarState()
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val paymentLauncher = rememberPaymentLauncher()
    val processState = paymentViewModel.processState.collectAsStateWithLifecycle()

    SnackbarEffect(snackbarState, null)

    // The dialog stays up while errorMessage is non-null, and dismissing it sets the message back
    // to null.
    errorMessage.value?.let { error ->
        ShowErrorDialog(message = error, onDismiss = { errorMessage.value = null })
    }

    // Keyed on the result value, so handlePaymentResult runs again each time paymentResult changes
    // and the previous run is cancelled.
    LaunchedEffect(paymentResult.value) {
        handlePaymentResult(navController, paymentViewModel, cancelDialog, processState, paymentResult)
    }

    val stationState = viewModel.detailState.collectAsStateWithLifecycle()
    val offer = paymentViewModel.offer.collectAsStateWithLifecycle()
    val storedPaymentMethod = paymentViewModel.storedPaymentMethod.collectAsStateWithLifecycle()

    // Results handed back by the previous screen.
    val paymentMethodResult =
        previousEntry?.savedStateHandle?.get<PaymentMethodResult>("payment_method_result")
            ?: PaymentMethodResult.STORED
    // This is true only when the key holds true; a missing key or a missing previous entry gives
    // false.
    val saveAsRecurring =
        previousEntry?.savedStateHandle?.get<Boolean>("save_as_recurring_payment_result") == true

    // Each call starts its own coroutine and holds isLoading true until selectPaymentMethod
    // returns, so the content shows loading for that span.
    val onPaymentMethodSelected: (PaymentMethodResult, String?, String?) -> Unit = { method, token, maskedPan ->
        coroutineScope.launch {
            isLoading.value = true
            paymentViewModel.selectPaymentMethod(method, token, maskedPan, saveAsRecurring, paymentLauncher, snackbarState)
            isLoading.value = false
        }
    }
    val showError: (String?) -> Unit = { errorMessage.value = it }

    val creditCardResponse = previousEntry?.savedStateHandle?.get<CreditCardResponse>("credit_card_form_result")
    // The response is read during composition, so it must be consumed here exactly once.
    if (creditCardResponse != null) {
        Logger2.debug(creditCardResponse.toString())
        // Only a VALID status selects the card, passing its token and masked PAN; any other status
        // shows the response's error message.
        when (ChargeStatusMapper.fromValue(creditCardResponse.status)) {
            ChargeStatusMapper.VALID -> onPaymentMethodSelected(
                PaymentMethodResult.CREDIT_CARD,
                creditCardResponse.token,
                creditCardResponse.maskedPan
            )
            else -> showError(creditCardResponse.errorMessage)
        }
        // Removing the key stops later recompositions from launching the selection or the error
        // again for the same response.
        previousEntry?.savedStateHandle?.remove<CreditCardResponse>("credit_card_form_result")
    }

    // An explicit CREDIT_CARD or PAYPAL choice wins; STORED (the default) and any other value use
    // the stored method, which may be null.
    val paymentMethod = when (paymentMethodResult) {
        PaymentMethodResult.CREDIT_CARD -> PaymentMethod.CREDIT_CARD
        PaymentMethodResult.PAYPAL -> PaymentMethod.PAYPAL
        else -> storedPaymentMethod.value?.paymentMethod
    }

    // The callbacks are positional and the empty lambdas are no-ops; every navigation except the
    // last goes through lifecycleOwner.runIfResumed.
    val actions = PaymentActions(
        { lifecycleOwner.runIfResumed { navController.navigate(PaymentRoutes.INVOICE_ADDRESS) } },
        {},
        {
            lifecycleOwner.runIfResumed {
                navController.navigate(PaymentRoutes.paymentMethods(paymentViewModel.chargePointId))
            }
        },
        {},
        {},
        {
            lifecycleOwner.runIfResumed {
                navController.navigate(PaymentRoutes.creditCardForm(paymentViewModel.chargePointId, stationState.value))
            }
        },
        { lifecycleOwner.runIfResumed { navController.navigate(PaymentRoutes.TERMS_AND_CONDITIONS) } },
        {
            lifecycleOwner.runIfResumed {
                // startPayment gets the method result read above and onPaymentMethodSelected, so a
                // selection made from here also sets isLoading.
                startPayment(navController, paymentMethodResult, onPaymentMethodSelected, stationState.value)
            }
        },
        { navController.navigate(PaymentRoutes.station(stationState.value)) }
    )

    val prePaymentRequired = paymentViewModel.prePaymentRequired.collectAsState()
    // All four conditions must hold. For example, with terms accepted, prepayment not required and
    // an offer loaded, a null paymentMethod still disables payment.
    val isPaymentEnabled = paymentViewModel.termsAndConditionsState &&
        (!prePaymentRequired.value || paymentViewModel.prePaymentState) &&
        offer.value != null &&
        paymentMethod != null

    val chargePoint = viewModel.chargePoint
    val chargePointId = paymentViewModel.chargePointId
    val loading = isLoading.value
    // The getter and the bound property setter make the toggle read and write the view model's
    // property directly, with no local copy.
    val termsAndConditions = ToggleState(
        { paymentViewModel.termsAndConditionsState },
        (paymentViewModel::termsAndConditionsState)::set
    )
    val prePayment = ToggleState(
        { paymentViewModel.prePaymentState },
        (paymentViewModel::prePaymentState)::set
    )
    val summary = stationState.value.summaryFlow().collectAsState().value
    val storedLabel = storedPaymentMethod.value?.label

    CardPaymentContent(
        chargePoint,
        ZallaRoType.ADHOC,
        chargePointId,
        summary,
        offer.value,
        actions,
        isPaymentEnabled,
        if (paymentMethodResult != PaymentMethodResult.STORED) null else storedLabel,
        selectedPaymentType = paymentMethod,
        termsAndConditionsState = termsAndConditions,
        prePaymentState = prePayment,
        isLoading = loading
    )
}

@Composable
fun ShowErrorDialog(message: String?, onDismiss: () -> Unit) {
    // message.toString() turns a null message into the text "null" in the formatted string.
    AlertDialogContent(
        title = stringResource(2131952090),
        message = stringResource(2131952089, message.toString()),
        onDismiss = onDismiss
    )
}

/**
 * Returns null when no serializer is found. It throws only when a type argument is a star
 * projection.
 */
fun serializerForType(
    module: SerializerModule,
    type: KType,
    failOnMissingTypeArgSerializer: Boolean
): ObjectSerializer<*>? {
    val rootClass = rootClassOf(type)
    val isNullable = type.isMarkedNullable
    val arguments = type.arguments
    val typeArguments = ArrayList<KType>(arguments.size)
    // A star projection in any type argument is rejected.
    for (argument in arguments) {
        // Argument types are kept in declaration order because they form part of the parametrized
        // cache key.
        val argumentType = argument.type
            ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
        typeArguments.add(argumentType)
    }

    val cachedSerializer: ObjectSerializer<*>? = if (typeArguments.isEmpty()) {
        // A non-generic interface asks the module first, and a hit returns at once, wrapped as
        // nullable if the type is marked nullable.
        if (isInterface(rootClass)) {
            module.getContextual(rootClass, emptyList())?.let { return if (isNullable) asNullable(it) else it }
        }
        // Nullable and non-null serializers are cached separately, so each lookup already returns
        // the correctly wrapped form.
        if (!isNullable) {
            SerializerCaches.serializers.get(rootClass)
        } else {
            SerializerCaches.nullableSerializers.get(rootClass)
        }
    } else {
        val result = if (!isNullable) {
            SerializerCaches.parametrizedSerializers.get(rootClass, typeArguments)
        } else {
            SerializerCaches.nullableParametrizedSerializers.get(rootClass, typeArguments)
        }
        // A failed parametrized lookup becomes null here and falls through to building a
        // serializer.
        result.getOrNull()
    }
    if (cachedSerializer != null) {
        return cachedSerializer
    }

    val serializer: ObjectSerializer<*>? = if (typeArguments.isEmpty()) {
        // The order is builtin, then contextual, then PolymorphicSerializer for interfaces only; a
        // class with none of these yields null.
        builtinSerializerOrNull(rootClass)
            ?: module.getContextual(rootClass, emptyList())
            ?: if (isInterface(rootClass)) PolymorphicSerializer(rootClass) else null
    } else {
        // If any argument serializer cannot be resolved, the whole type resolves to null.
        val serializers = typeArgumentSerializers(module, typeArguments, failOnMissingTypeArgSerializer)
            ?: return null
        // The lambda gives the first type argument's classifier only if
        // parametrizedSerializerOrNull asks for it.
        parametrizedSerializerOrNull(rootClass, serializers) { typeArguments[0].classifier }
            ?: if (isInterface(rootClass)) PolymorphicSerializer(rootClass) else null
    }
    // Nullability is applied last. For example, List<String>? resolves the list serializer for
    // String and then wraps it with asNullable.
    return serializer?.let { if (isNullable) asNullable(it) else it }
}

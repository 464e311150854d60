package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import app.charging4.PaymentMethod
import app.createcontract.registration.NavRoutePaymentMethodSelectionEdit
import app.createcontract.registration.OnboardingProgress
import app.createcontract.registration.OnboardingStepSupplier
import app.createcontract.registration.RegistrationViewModel
import app.invoice.compose.OnboardingScaffold
import app.invoice.compose.PelraDorViewModel
import app.ui.components.AnyFormInput
import app.ui.components.ConfirmDialogState
import app.ui.components.EmptySlot
import app.ui.components.FormInput
import app.ui.components.ValidationState
import work.result.ScreenState
import payment2.PaymentSubmitAction

/*
 * The pieces the registration's payment method screen (PaymentScreen) builds in compiled form:
 * the step action, bound references to the payment view model's fields, the continue action and
 * the scaffold call.
 */

/** A step action of the registration ([kind] as in OnboardingStepSupplier, e.g. 3 = to the payment method), as a plain action. */
class RegistrationStepAction(private val registration: RegistrationViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        OnboardingStepSupplier(registration, kind).invoke()
    }
}

/** The payment flow's dialogs as the registration screens call them. */
object PaymentDialogs {
    /** Asks whether to leave the contract creation; confirming runs [onDismissCreateContractFlow]. */
    @Composable
    fun dismissContractDialog(onDismissCreateContractFlow: () -> Unit): ConfirmDialogState =
        app.payment2.dismissContractDialog(onDismissCreateContractFlow)
}

/**
 * A bound reference to a field of the payment view model, by the field's [name] (the compiled
 * form passes kind, id, owner class and JVM signature as well).
 */
class ViewModelProperty(
    val kind: Int,
    val id: Int,
    val owner: Class<*>,
    val receiver: PelraDorViewModel,
    val name: String,
    val signature: String,
) {
    fun get(): Any? = when (name) {
        "selectedPaymentMethod" -> receiver.selectedPaymentMethod
        "paypalTermsState" -> receiver.paypalTermsState
        "creditCardTermsState" -> receiver.creditCardTermsState
        "sepaTermsState" -> receiver.sepaTermsState
        "invoiceTermsState" -> receiver.invoiceTermsState
        "ibanState" -> receiver.ibanState
        else -> throw IllegalArgumentException("Unknown property $name")
    }

    fun set(value: Any?) {
        when (name) {
            "selectedPaymentMethod" -> receiver.selectedPaymentMethod = value as PaymentMethod?
            "paypalTermsState" -> receiver.paypalTermsState = value as Boolean
            "creditCardTermsState" -> receiver.creditCardTermsState = value as Boolean
            "sepaTermsState" -> receiver.sepaTermsState = value as Boolean
            "invoiceTermsState" -> receiver.invoiceTermsState = value as Boolean
            "ibanState" -> receiver.ibanState = value as TextFieldValue
            else -> throw IllegalArgumentException("Unknown property $name")
        }
    }
}

/** The setter of a [ViewModelProperty] as a function (the compiled `property::set` reference). */
class PropertySetter(
    arity: Int,
    private val property: ViewModelProperty,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = property.set(value)
}

/**
 * A form input over a getter and a setter; a getter's State is read through. With a [validator]
 * (a check giving a validation state or a flag), the value is rejected unless the check passes
 * (valid, or nothing to check yet).
 */
fun paymentInput(value: () -> Any?, onValueChange: (Any?) -> Unit, validator: (() -> Any?)? = null): FormInput<Any?> =
    FormInput(
        { value().let { if (it is State<*>) it.value else it } },
        onValueChange,
        {
            { _: Any? ->
                when (validator?.invoke()) {
                    null, true, ValidationState.Valid, EmptySlot -> null
                    else -> "invalid"
                }
            }
        },
    )

/**
 * The continue action of the registration's payment step: the selected method (with the IBAN for
 * SEPA) goes into the registration, then on to the summary; when changed from the summary, back to
 * it, through the first commit's PaymentSubmitAction of the payment2 package.
 * [kind] is the compiled form's role number.
 */
class RegistrationPaymentContinue(
    private val backStackEntry: NavBackStackEntry,
    private val pelraDorViewModel: PelraDorViewModel,
    private val registration: RegistrationViewModel,
    private val navController: NavController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        pelraDorViewModel.selectedPaymentMethod ?: return
        if (!pelraDorViewModel.continueEnabled) return
        PaymentSubmitAction(pelraDorViewModel, registration, navController, if (backStackEntry.destination.hasRoute(NavRoutePaymentMethodSelectionEdit::class)) 0 else 1)()
    }
}

/** The payment method step's scaffold in the argument order the registration's screen passes. */
object RegistrationPaymentComponents {
    @Composable
    fun PaymentMethodDetails(
        title: String,
        isLoading: Boolean,
        onNavigationIconClick: () -> Unit,
        onContinue: () -> Unit,
        onRetry: () -> Unit,
        paymentMethods: ScreenState<List<PaymentMethod>>,
        progress: OnboardingProgress,
        onPaymentMethodSelected: (Any?) -> Unit,
        selectedMethod: PaymentMethod?,
        creditCardTerms: AnyFormInput,
        paypalTerms: AnyFormInput,
        sepaTerms: AnyFormInput,
        invoiceTerms: AnyFormInput,
        iban: AnyFormInput,
        termsValid: Boolean,
        modifier: Modifier?,
    ) {
        OnboardingScaffold(
            title = title,
            isLoading = isLoading,
            onNavigationIconClick = onNavigationIconClick,
            onContinue = onContinue,
            onRetry = onRetry,
            supportedPaymentMethods = paymentMethods,
            onboardingProgress = progress,
            onPaymentMethodSelected = { onPaymentMethodSelected(it) },
            selectedMethod = selectedMethod,
            titleSlot = iban,
            descriptionSlot = paypalTerms,
            footerSlot = invoiceTerms,
            actionSlot = sepaTerms,
            extraSlot = creditCardTerms,
            isCompact = selectedMethod != null && termsValid,
            modifier = modifier ?: Modifier,
        )
    }
}

/** Something a view holds that must be released with it. */
fun interface Releasable {
    fun release()
}

/** A listener of a view's tag holder that releases its [target]. */
class ReleaseListener(val target: Releasable)

/** The listeners kept on a view under its cached tag holder id. */
class ViewTagHolder {
    val listeners = ArrayList<Any>()
}

/*
 * Builds the payment step of the registration flow and provides helpers for views and text
 * layouts. PaymentScreen runs a step action on each start and loads the payment method once per
 * view model. It then pairs each terms flag and the IBAN field with a property setter and a check
 * callback, and hands them all to PaymentMethodDetails. clearViewTree releases the listeners kept
 * in a per-view holder that getOrCreateTagHolder attaches on demand. The two Layout helpers
 * compute offsets for ellipsized lines that overflow the layout on the left or right.
 */
package app.ui2

import android.graphics.Paint
import android.text.Layout
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.view.allViews
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import de.syletec.ladeapp.R
import app.actions.LeaveRegistrationFlow
import app.ui2.PropertySetter
import app.ui2.StringResources
import app.ui2.RegistrationStepAction
import app.createcontract.registration.RegistrationViewModel
import app.events.PaymentCheck
import app.invoice.compose.PelraDorViewModel
import app.ui2.RegistrationPaymentComponents
import app.invoice.compose.isTermsValid
import app.invoice.compose.onRetry
import app.ui2.ViewModelProperty as FormFieldProperty
import app.ui2.PaymentDialogs
import app.ui2.ReleaseListener
import app.ui2.RegistrationPaymentContinue
import app.ui2.paymentInput
import app.ui3.StateCollector
import app.ui2.ViewTagHolder
import kotlin.reflect.KMutableProperty0
import payment2.PaymentMethodLoader

@Composable
fun PaymentScreen(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    navGraphBackStackEntry: NavBackStackEntry,
    registrationViewModel: RegistrationViewModel = hiltViewModel(navGraphBackStackEntry),
    pelraDorViewModel: PelraDorViewModel = hiltViewModel(),
) {
    // This runs again on every ON_START, so coming back to the screen repeats the action. remember
    // keeps one action per registrationViewModel instance.
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = remember(registrationViewModel) { RegistrationStepAction(registrationViewModel, 3) })
    // The method stored before (changed from the summary) shows again, with its IBAN.
    LaunchedEffect(pelraDorViewModel) { PaymentMethodLoader(registrationViewModel, pelraDorViewModel).load() }
    val screenStateValue = StateCollector.collectState(pelraDorViewModel.offerState).value
    // Keyed on navController, so the same flow action survives recomposition and the dismiss
    // dialog is built from it.
    val lifecycle = remember(navController) { LeaveRegistrationFlow(navController, 27) }
    val dialogState = PaymentDialogs.dismissContractDialog(lifecycle)
    val s1 = StringResources.getStringResource(R.string.credit_title)
    val show = dialogState::show
    val uiState = registrationViewModel.uiState
    val retry = pelraDorViewModel::onRetry
    val detailsState = PelraDorViewModel::class.java
    // Each terms flag and the IBAN use the same wiring. A FormFieldProperty names a view model
    // property and its getter, and a PropertySetter is remembered per property. paymentInput then
    // receives that setter together with a PaymentCheck callback.
    val detailsState2 = FormFieldProperty(0, 25, detailsState, pelraDorViewModel, "selectedPaymentMethod", "getSelectedPaymentMethod()Lde/syletec/ladeapp/model/PaymentMethod;")
    val bindingPaymentMethod = remember(detailsState2) { PropertySetter(1, detailsState2, KMutableProperty0::class.java, "set", "set(Ljava/lang/Object;)V", 0, 20) }

    val paymentMethod = pelraDorViewModel.selectedPaymentMethod
    val onCreditRepeat = remember(pelraDorViewModel) { PaymentCheck(pelraDorViewModel, 18) }
    val onNotifyVaultReady = PelraDorViewModel::class.java
    val onCreditRepeat3 = FormFieldProperty(0, 26, onNotifyVaultReady, pelraDorViewModel, "paypalTermsState", "getPaypalTermsState()Z")
    val bindingPaypalTerms = remember(onCreditRepeat3) { PropertySetter(1, onCreditRepeat3, KMutableProperty0::class.java, "set", "set(Ljava/lang/Object;)V", 0, 21) }
    val paypalInput = paymentInput(onCreditRepeat, bindingPaypalTerms)

    val onCreditComplete = remember(pelraDorViewModel) { PaymentCheck(pelraDorViewModel, 19) }
    val onNotifyVaultReady0 = FormFieldProperty(0, 21, onNotifyVaultReady, pelraDorViewModel, "creditCardTermsState", "getCreditCardTermsState()Z")
    val bindingCreditCardTerms = remember(onNotifyVaultReady0) { PropertySetter(1, onNotifyVaultReady0, KMutableProperty0::class.java, "set", "set(Ljava/lang/Object;)V", 0, 16) }
    val s2 = paymentInput(onCreditComplete, bindingCreditCardTerms)

    val onSepaCheckedChange = remember(pelraDorViewModel) { PaymentCheck(pelraDorViewModel, 20) }
    val onCreditComplete1 = FormFieldProperty(0, 22, onNotifyVaultReady, pelraDorViewModel, "sepaTermsState", "getSepaTermsState()Z")
    val bindingSepaTerms = remember(onCreditComplete1) { PropertySetter(1, onCreditComplete1, KMutableProperty0::class.java, "set", "set(Ljava/lang/Object;)V", 0, 17) }
    val s3 = paymentInput(onSepaCheckedChange, bindingSepaTerms)

    val onInvoiceCheckedChange = remember(pelraDorViewModel) { PaymentCheck(pelraDorViewModel, 21) }
    val onBillingCheckedChange2 = FormFieldProperty(0, 23, onNotifyVaultReady, pelraDorViewModel, "invoiceTermsState", "getInvoiceTermsState()Z")
    val s = remember(onBillingCheckedChange2) { PropertySetter(1, onBillingCheckedChange2, KMutableProperty0::class.java, "set", "set(Ljava/lang/Object;)V", 0, 18) }
    val s0 = paymentInput(onInvoiceCheckedChange, s)

    val onSepaIbanChange = remember(pelraDorViewModel) { PaymentCheck(pelraDorViewModel, 22) }
    val onBillingCheckedChange = FormFieldProperty(0, 24, onNotifyVaultReady, pelraDorViewModel, "ibanState", "getIbanState()Landroidx/compose/ui/text/input/TextFieldValue;")
    val bindingIban = remember(onBillingCheckedChange) { PropertySetter(1, onBillingCheckedChange, KMutableProperty0::class.java, "set", "set(Ljava/lang/Object;)V", 0, 19) }
    val onSepaDone = remember(pelraDorViewModel) { PaymentCheck(pelraDorViewModel, 23) }

    // Unlike the checkbox inputs, the IBAN input gets a second callback, onSepaDone, besides its
    // change callback.
    val iBANDone = paymentInput(onSepaIbanChange, bindingIban, onSepaDone)
    // This is evaluated again on every recomposition rather than remembered.
    val termsValid = pelraDorViewModel.isTermsValid()
    // Keyed on all four inputs, so a new continue action is built whenever any of them changes.
    val initialEntry = remember(backStackEntry, pelraDorViewModel, registrationViewModel, navController) { RegistrationPaymentContinue(backStackEntry, pelraDorViewModel, registrationViewModel, navController, 1) }

    RegistrationPaymentComponents.PaymentMethodDetails(
        s1,
        false,
        show,
        initialEntry,
        retry,
        screenStateValue,
        uiState,
        bindingPaymentMethod,
        paymentMethod,
        s2,
        paypalInput,
        s3,
        s0,
        iBANDone,
        termsValid,
        null
    )
}

/**
 * Visits this view and every descendant. A view without a holder gets an empty one attached along
 * the way. Every stored listener must be a ReleaseListener, or the cast throws ClassCastException.
 */
fun View.clearViewTree() {
    val it = allViews.iterator()
    while (it.hasNext()) {
        val listeners = getOrCreateTagHolder(it.next()).listeners
        // Release listeners in reverse order of registration
        var index = listeners.lastIndex
        // An empty list has a lastIndex of -1, so the loop body never runs for it.
        while (-1 < index) {
            (listeners[index] as ReleaseListener).target.release()
            index--
        }
    }
}

/**
 * Applies only to an ellipsized left-to-right line whose left edge is negative; otherwise it
 * returns 0. Example: lineLeft is -10, the ellipsis is 8 wide, the ellipsis starts at x 90 and
 * width is 100. Then abs is 8 + 100 = 108, giving 10 + (100 - 108) = 2, or 10 + (-8 / 2) = 6 when
 * centered.
 */
fun Layout.getLeftEllipsisOffset(line: Int, paint: Paint): Float {
    val lineLeft = getLineLeft(line)
    if (getEllipsisCount(line) > 0 && getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
        // getEllipsisStart is relative to the line start, so lineStart is added to get a text
        // offset for getPrimaryHorizontal.
        val lineStart = getLineStart(line)
        val abs = paint.measureText("\u2026") + (getPrimaryHorizontal(getEllipsisStart(line) + lineStart) - lineLeft)
        return if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) Math.abs(lineLeft) + ((width - abs) / 2.0f) else Math.abs(lineLeft) + (width - abs)
    }
    return 0.0f
}

/**
 * Mirrors the left case for right-to-left lines that extend past width. Example: width is 100,
 * lineRight is 110, the ellipsis starts at x 20 and is 8 wide. Then toClip is 98, giving -10 - 2 =
 * -12, or -10 - 1 = -11 when centered.
 */
fun Layout.getRightEllipsisOffset(line: Int, paint: Paint): Float {
    if (getEllipsisCount(line) > 0 && getParagraphDirection(line) == -1 && width < getLineRight(line)) {
        val lineStart = getLineStart(line)
        val primaryHorizontal = getPrimaryHorizontal(getEllipsisStart(line) + lineStart)
        val toClip = paint.measureText("\u2026") + (getLineRight(line) - primaryHorizontal)
        return if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) (width - getLineRight(line)) - ((width - toClip) / 2.0f) else (width - getLineRight(line)) - (width - toClip)
    }
    return 0.0f
}

/**
 * Caches one holder per view under this tag key, so later calls return the same instance. A tag of
 * another type under that key makes the cast throw.
 */
fun getOrCreateTagHolder(view: View): ViewTagHolder {
    var cached = view.getTag(R.id.cached_tag_holder) as ViewTagHolder?
    if (cached == null) {
        cached = ViewTagHolder()
        view.setTag(R.id.cached_tag_holder, cached)
    }
    return cached
}

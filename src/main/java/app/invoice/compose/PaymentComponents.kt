/*
 * Renders the payment-method step of onboarding. OnboardingScaffold builds top bar options with a
 * progress label, a scrolling list and a bottom continue button, then switches on the
 * supported-methods ScreenState to show an error with retry, a loading placeholder or the method
 * list. On success, PaymentMethodList draws one card per method and reports taps through
 * onPaymentMethodSelected. Once a method is selected, PaymentMethodDetails adds that method's form
 * inputs below the list. The caller owns the selection and every slot input, so the only state
 * held here is the remembered list scroll state.
 */
package app.invoice.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.createcontract.registration.OnboardingProgress
import app.charging4.PaymentMethod
import app.theme.LocalAppColors
import app.ui.components.NavigationIcon as CloseButtonType
import app.checkout.AppContinueButton as ContinueButton
import app.invoice.compose.PaymentNotice as ErrorMessage
import app.ui.components.ErrorStateWithDefaults
import app.invoice.compose.PaymentMethodCard as ExpandableCard
import app.ui.components.AnyFormInput
import app.invoice.compose.IbanTextField as FormTextField
import app.ui.ListLoadingState
import app.invoice.compose.OnboardingProgressIndicator
import app.invoice.compose.PaymentMethodOption as PaymentMethodRow
import app.payment2.FlowScaffold as ScrollContainer
import app.invoice.compose.TermsSwitchRow as SwitchRow
import app.invoice.compose.progressTopBar
import work.result.ErrorWithValue as Error
import work.result.Loading
import work.result.ScreenState
import work.result.Success
import app.theme.background

/**
 * Lays out the loaded methods in a padded column under a notice. Each method is wrapped in a card
 * that is told whether it is first and last in the run.
 */
@Composable
private fun PaymentMethodList(
    state: Success<List<PaymentMethod>>,
    onSelect: (PaymentMethod) -> Unit,
    selectedMethod: PaymentMethod?
) {
    val methods = state.value
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        ErrorMessage(
            stringResource(R.string.payment_methods_error),
            horizontalPadding = 16.dp
        )
        // With three methods, index 0 gets top = true, index 2 gets bottom = true and index 1 gets
        // neither. A single method gets both flags. An empty list draws only the notice.
        methods.forEachIndexed { index, method ->
            val isFirst = index == 0
            val isLast = index == methods.size - 1
            // A row is marked as chosen only when its method equals selectedMethod, so a null
            // selection marks none.
            ExpandableCard(
                onClick = { onSelect(method) },
                top = isFirst,
                bottom = isLast,
                content = { PaymentMethodRow(method, method == selectedMethod) }
            )
        }
    }
}

/**
 * Screen frame for choosing a payment method. All data comes in as parameters, and every user
 * action goes back out through the callbacks.
 */
@Composable
fun OnboardingScaffold(
    title: String?,
    isLoading: Boolean,
    onNavigationIconClick: () -> Unit,
    onContinue: () -> Unit,
    onRetry: () -> Unit,
    supportedPaymentMethods: ScreenState<List<PaymentMethod>>,
    onboardingProgress: OnboardingProgress,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    selectedMethod: PaymentMethod?,
    titleSlot: AnyFormInput,
    descriptionSlot: AnyFormInput,
    footerSlot: AnyFormInput,
    actionSlot: AnyFormInput,
    extraSlot: AnyFormInput,
    isCompact: Boolean,
    modifier: Modifier = Modifier
) {
    val backgroundColor = LocalAppColors.current.background
    // While loading, the top bar shows a loading label. Otherwise the progress format is filled
    // with the step index and the maximum, so index 2 and max 5 fill it with 2 and 5.
    val progressLabel = if (isLoading) {
        stringResource(R.string.onboarding_scaffold_loading_label)
    } else {
        stringResource(
            R.string.onboarding_progress_format,
            onboardingProgress.index,
            onboardingProgress.max
        )
    }
    // The navigation icon is Back while loading and Close otherwise. Either way, a tap goes to
    // onNavigationIconClick.
    val closeButtonType = if (isLoading) CloseButtonType.Back else CloseButtonType.Close
    // One remembered list state is shared: the LazyColumn drives it and the container reads
    // canScrollForward from it, so both must use the same instance across recompositions.
    val listState = rememberLazyListState()
    val topBarOptions = progressTopBar(
        progressLabel,
        backgroundColor,
        title,
        closeButtonType,
        onNavigationIconClick,
        trailingContent = { OnboardingProgressIndicator(isLoading, onboardingProgress) }
    )
    ScrollContainer(
        canScrollForward = listState::canScrollForward,
        bottomBar = { ContinueButton(onClick = onContinue, enabled = isCompact) },
        modifier = modifier,
        backgroundColor = backgroundColor,
        topBarOptions = topBarOptions,
        content = {
            LazyColumn(state = listState) {
                // Binding the state to a local lets the smart cast expose error on Error and value
                // on Success.
                when (val state = supportedPaymentMethods) {
                    is Error -> ErrorStateWithDefaults(state.error.message(), onRetry)
                    is Loading -> ListLoadingState()
                    is Success -> {
                        // The whole method list sits in one lazy item, so it is composed as a
                        // single block rather than one item per method.
                        item {
                            PaymentMethodList(
                                state = state,
                                onSelect = onPaymentMethodSelected,
                                selectedMethod = selectedMethod
                            )
                        }
                        // Details appear only after a method is chosen; with no selection the list
                        // is the only item.
                        if (selectedMethod != null) {
                            item {
                                PaymentMethodDetails(
                                    selectedPaymentMethod = selectedMethod,
                                    titleSlot = titleSlot,
                                    descriptionSlot = descriptionSlot,
                                    footerSlot = footerSlot,
                                    actionSlot = actionSlot,
                                    extraSlot = extraSlot
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Shows the inputs for the chosen method. Each method gets a switch row labelled with its terms
 * text and bound to one slot, and SEPA also gets an IBAN text field above its switch. The mapping
 * is fixed: INVOICE uses footerSlot, PAYPAL uses descriptionSlot, CREDIT_CARD uses extraSlot, and
 * SEPA uses titleSlot for the IBAN and actionSlot for its terms. Because the when has no else
 * branch, a new PaymentMethod constant requires a new branch here.
 */
@Composable
fun PaymentMethodDetails(
    selectedPaymentMethod: PaymentMethod,
    titleSlot: AnyFormInput,
    descriptionSlot: AnyFormInput,
    footerSlot: AnyFormInput,
    actionSlot: AnyFormInput,
    extraSlot: AnyFormInput,
    modifier: Modifier = Modifier
) = when (selectedPaymentMethod) {
    PaymentMethod.INVOICE -> SwitchRow(
        stringResource(R.string.payment_details_invoice_terms_label),
        footerSlot,
        Modifier,
        true,
        true
    )
    PaymentMethod.PAYPAL -> SwitchRow(
        stringResource(R.string.payment_details_paypal_terms_label),
        descriptionSlot,
        Modifier,
        true,
        true
    )
    PaymentMethod.CREDIT_CARD -> SwitchRow(
        stringResource(R.string.payment_details_credit_card_terms_label),
        extraSlot,
        Modifier,
        true,
        true
    )
    PaymentMethod.SEPA -> {
        // The IBAN field is limited to one line and padded below so it sits apart from the terms
        // switch.
        FormTextField(
            titleSlot,
            stringResource(R.string.payment_details_iban_label),
            Modifier.padding(bottom = 16.dp),
            placeholder = stringResource(R.string.payment_details_iban_placeholder),
            maxLines = 1
        )
        SwitchRow(
            stringResource(R.string.payment_details_sepa_terms_label),
            actionSlot,
            Modifier,
            true,
            true
        )
    }
}

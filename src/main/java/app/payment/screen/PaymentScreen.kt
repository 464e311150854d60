/*
 * Builds the Compose screen where the user picks a payment method and toggles recurring payment.
 * RecurringPaymentRoute reads the view model's flows and arguments and turns the optional currency
 * and number arguments into an amount. It passes plain values and callbacks to the stateless
 * PaymentMethodScreen. That screen shows the allowed methods in a loading/content/error wrapper
 * inside a scaffold with a bottom bar. On success it lists the options, a recurring switch and,
 * when an amount exists, a legal text. Choices flow back through callbacks to the view model;
 * storing a choice also navigates up.
 */
@file:JvmName("PaymentScreens")

package app.payment.screen

import android.icu.util.Currency
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import de.syletec.ladeapp.R
import app.charging.nav.PaymentMethodResult
import app.currency.ComposeRequestState as CurrencyAmount
import app.currency.CurrencyAmount2 as KnownCurrencyAmount
import app.currency.UnknownCurrencyAmount
import app.charging4.PaymentMethod
import work.result.ScreenState as Lce
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.ui.components.ComposeComponents.StyledText as AppText
import app.ui.components.SectionHeader
import app.ui.components.AppScaffold
import kotlinx.collections.immutable.ImmutableList
import androidx.hilt.navigation.compose.hiltViewModel
import payment.PaymentInfo
import java.math.BigDecimal
import app.theme.background
import app.theme.textPrimary

@Composable
fun RecurringPaymentRoute(
    navController: NavController,
    viewModel: PaymentViewModel = hiltViewModel()
) {
    // Both flows are collected only while the lifecycle is at least started, so updates stop while
    // the screen is in the background.
    val paymentInfo by viewModel.paymentInfo.collectAsStateWithLifecycle()
    val allowedPaymentMethods by viewModel.allowedPaymentMethods.collectAsStateWithLifecycle()
    // A currency argument gives a known amount, for example number 12.50 with currency EUR. A
    // number alone gives an UnknownCurrencyAmount. With neither, the result is null, which later
    // hides the legal text.
    val currencyAmount = with(viewModel.args) {
        currency?.let { KnownCurrencyAmount(BigDecimal(number!!), Currency.getInstance(it)) }
            ?: number?.let { UnknownCurrencyAmount(BigDecimal(it)) }
    }
    // Captured so both callbacks below can check the current lifecycle state when they run rather
    // than when they were built.
    val lifecycleOwner = LocalLifecycleOwner.current
    PaymentMethodScreen(
        onNavigateUp = {
            // Ignore navigation requests while the screen is not resumed
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                navController.navigateUp()
            }
        },
        paymentInfo = paymentInfo,
        currencyAmount = currencyAmount,
        onStoreSelectedPaymentMethod = { method ->
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // The view model receives the NavController as well. The pop follows in the same
                // resumed check, so a repeated tap during the exit transition, when the entry is
                // no longer resumed, does not store or pop twice.
                viewModel.storeSelectedPaymentMethod(method, navController)
                navController.navigateUp()
            }
        },
        selectPaymentMethod = viewModel::updateSelectedPaymentMethod,
        isRecurringPaymentEnabled = viewModel.isRecurringPaymentEnabled.value,
        toggleRecurringPaymentState = viewModel::toggleRecurringPayment,
        selectedPaymentMethod = viewModel.selectedPaymentMethod.value,
        allowedPaymentMethods = allowedPaymentMethods,
        retry = viewModel::retry
    )
}

/**
 * Holds no state of its own apart from scroll position: every value and callback comes from the
 * caller, which makes it usable with fixed inputs.
 */
@Composable
fun PaymentMethodScreen(
    onNavigateUp: () -> Unit,
    paymentInfo: PaymentInfo?,
    currencyAmount: CurrencyAmount?,
    onStoreSelectedPaymentMethod: (PaymentMethodResult) -> Unit,
    selectPaymentMethod: (PaymentMethodResult) -> Unit,
    isRecurringPaymentEnabled: Boolean,
    toggleRecurringPaymentState: () -> Unit,
    selectedPaymentMethod: PaymentMethodResult?,
    allowedPaymentMethods: Lce<ImmutableList<PaymentMethod>>,
    modifier: Modifier = Modifier,
    retry: () -> Unit
) {
    val backgroundColor = LocalAppColors.current.background
    // The same scroll state drives the content's verticalScroll and the scaffold's
    // canScrollForward, so the scaffold can tell whether more content lies below the bottom bar.
    val scrollState = rememberScrollState()
    // The bottom bar sits outside LceContent, so it is shown in the loading and error states too,
    // not only when the methods have loaded.
    AppScaffold(
        bottomBar = {
            PaymentMethodBottomBar(
                selectedPaymentMethod = selectedPaymentMethod,
                paymentInfo = paymentInfo,
                onStoreSelectedPaymentMethod = onStoreSelectedPaymentMethod
            )
        },
        canScrollForward = scrollState::canScrollForward,
        modifier = modifier,
        containerColor = backgroundColor,
        toolbar = ToolbarConfig(
            title = stringResource(R.string.payment_method_screen_title),
            backgroundColor = backgroundColor,
            onNavigateUp = onNavigateUp
        ),
        content = {
            LceContent(
                lce = allowedPaymentMethods,
                retry = retry
            ) { methods ->
                PaymentSettingsContent(
                    paymentInfo = paymentInfo,
                    currencyAmount = currencyAmount,
                    isEnabled = isRecurringPaymentEnabled,
                    onClick = toggleRecurringPaymentState,
                    selectedPaymentMethod = selectedPaymentMethod,
                    onSelect = selectPaymentMethod,
                    allowedPaymentMethods = methods,
                    modifier = Modifier.verticalScroll(scrollState)
                )
            }
        }
    )
}

/**
 * Renders the loaded state: a section header, one selectable row per option, the recurring switch
 * and an optional legal text, all stacked in one column.
 */
@Composable
fun PaymentSettingsContent(
    paymentInfo: PaymentInfo?,
    currencyAmount: CurrencyAmount?,
    isEnabled: Boolean,
    onClick: () -> Unit,
    selectedPaymentMethod: PaymentMethodResult?,
    onSelect: (PaymentMethodResult) -> Unit,
    allowedPaymentMethods: ImmutableList<PaymentMethod>,
    modifier: Modifier
) = Column(modifier) {
    SectionHeader(stringResource(R.string.payment_method_section_title), topPadding = 16)
    // Order is fixed: the stored method first, and only when paymentInfo is non-null, then credit
    // card, then PayPal. For example, with stored info and only PAYPAL allowed, the list is
    // [STORED, PAYPAL].
    val options = buildList {
        paymentInfo?.let {
            add(
                PaymentOption(
                    method = PaymentMethodResult.STORED,
                    isSelected = selectedPaymentMethod == PaymentMethodResult.STORED,
                    titleResId = R.string.payment_select_stored,
                    descriptionContent = {
                        PaymentInfoText(
                            paymentInfo = it
                        )
                    }
                )
            )
        }
        // Methods with no mapped result are dropped, so only credit card and PayPal can enable a
        // row here.
        val allowedPaymentMethodResults = allowedPaymentMethods.mapNotNull { it.result }
        if (PaymentMethodResult.CREDIT_CARD in allowedPaymentMethodResults)
            add(
                PaymentOption(
                    PaymentMethodResult.CREDIT_CARD,
                    selectedPaymentMethod == PaymentMethodResult.CREDIT_CARD,
                    R.string.payment_select_default,
                    null
                )
            )

        if (PaymentMethodResult.PAYPAL in allowedPaymentMethodResults)
            add(
                PaymentOption(
                    PaymentMethodResult.PAYPAL,
                    selectedPaymentMethod == PaymentMethodResult.PAYPAL,
                    R.string.payment_select_paypal,
                    null
                )
            )
    }
    // isFirst and isLast let each row shape its ends. With a single option, both are true for that
    // row.
    options.forEachIndexed { index, option ->
        SelectableListItem(
            onClick = { onSelect(option.method) },
            isFirst = index == 0,
            isLast = index == options.lastIndex,
            content = { PaymentOptionItem(option) }
        )
    }
    Spacer(Modifier.height(24.dp))
    // Keyed on the selected method, so changing the selection cross-fades to a new switch. The
    // checked state always comes from isEnabled, not from the selection.
    AnimatedContent(
        targetState = selectedPaymentMethod,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "recurring.payment.switch"
    ) { paymentMethod ->
        RecurringPaymentSwitch(
            paymentMethod = paymentMethod,
            checked = isEnabled,
            onCheckedChange = onClick
        )
    }
    if (currencyAmount != null) {
        val currencyFormatter = LocalFormatters.current.currencyFormatter
        // Keyed on the amount, so formatting runs again only when a different amount arrives.
        val formattedAmount = remember(currencyAmount) { currencyFormatter.format(currencyAmount) }
        // The formatted amount is inserted into the resource string, and the result is parsed as
        // HTML so the string can carry markup.
        LegalText(
            AnnotatedString.fromHtml(
                stringResource(R.string.payment_recurring_legal_text, formattedAmount)
            )
        )
    }
}

/**
 * Maps only PAYPAL and CREDIT_CARD; every other PaymentMethod yields null.
 */
private val PaymentMethod.result: PaymentMethodResult?
    get() = when (this) {
        PaymentMethod.PAYPAL -> PaymentMethodResult.PAYPAL
        PaymentMethod.CREDIT_CARD -> PaymentMethodResult.CREDIT_CARD
        else -> null
    }

@Composable
fun PaymentInfoText(
    paymentInfo: PaymentInfo,
    modifier: Modifier = Modifier
) {
    Row(modifier) {
        // The formatter builds one display string from the stored method and its masked card
        // number.
        val paymentMethodFormatter = LocalFormatters.current.paymentMethodFormatter
        val text = paymentMethodFormatter.format(paymentInfo.paymentMethod, paymentInfo.maskedCreditCardNumber)
        AppText(
            text = text,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyMedium
        )
    }
}

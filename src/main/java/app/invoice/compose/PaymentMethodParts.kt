package app.invoice.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import app.charging4.PaymentMethod
import app.events.PaymentSubmit
import app.events.ShowDialogAction
import app.createcontract.registration.OnboardingProgress
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.main
import app.ui.components.AnyFormInput
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.FormInput
import app.ui.components.NavigationIcon
import app.ui.components.TopBarOptions
import app.ui2.getPaymentLabelRes
import createcontract.addcontract.nav.AddContractViewModel
import createcontract.addcontract.nav.NavRouteAddContractPaymentMethodSelectionEdit
import work.result.ScreenState
import java.math.BigInteger

/** The heading over the payment methods. */
@Composable
fun PaymentNotice(text: String, horizontalPadding: Dp, modifier: Modifier = Modifier) {
    StyledText(
        text = text,
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = 8.dp),
        style = LocalAppTypography.current.body,
    )
}

/** One card of the payment method list; the first gets a top and the last a bottom margin. */
@Composable
fun PaymentMethodCard(
    onClick: () -> Unit,
    top: Boolean,
    bottom: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier
            .fillMaxWidth()
            .padding(top = if (top) 12.dp else 0.dp, bottom = if (bottom) 12.dp else 0.dp)
            .clickable(onClick = onClick),
    ) {
        content()
    }
}

/** A payment method with its label and a radio button marking the selected one. */
@Composable
fun PaymentMethodOption(method: PaymentMethod, selected: Boolean, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        StyledText(stringResource(method.getPaymentLabelRes()), Modifier.weight(1f).padding(start = 8.dp))
    }
}

/** Top bar of an onboarding step: [trailingContent] (the step's progress) shows under it. */
fun progressTopBar(
    title: String,
    containerColor: Color,
    headline: String?,
    navigationIcon: NavigationIcon,
    onNavigateUp: (() -> Unit)?,
    trailingContent: @Composable ColumnScope.() -> Unit,
): TopBarOptions = app.ui.components.TopBarOptions(title, containerColor, headline, navigationIcon, onNavigateUp, content = trailingContent)

/** The progress of the onboarding steps; left out while the step is loading. */
@Composable
fun OnboardingProgressIndicator(isLoading: Boolean, progress: OnboardingProgress, modifier: Modifier = Modifier) {
    if (isLoading) return
    LinearProgressIndicator(progress = { progress.progress }, modifier = modifier.fillMaxWidth())
}

/** A switch row bound to the Boolean value of [input]. */
@Composable
fun TermsSwitchRow(text: String, input: AnyFormInput, modifier: Modifier, enabled: Boolean, showSwitch: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val flag = input as FormInput<Boolean>
    val checked = flag.value()
    Row(
        modifier.fillMaxWidth().clickable(enabled = enabled) { flag.onValueChange(!checked) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, Modifier.weight(1f), style = LocalAppTypography.current.body)
        if (showSwitch) {
            Switch(checked = checked, onCheckedChange = { flag.onValueChange(it) }, enabled = enabled)
        }
    }
}

/** The IBAN field, bound to the TextFieldValue of [input]; marked as an error while the validator rejects it. */
@Composable
fun IbanTextField(input: AnyFormInput, label: String, modifier: Modifier, placeholder: String?, maxLines: Int) {
    @Suppress("UNCHECKED_CAST")
    val field = input as FormInput<TextFieldValue>
    val value = field.value()
    var invalid by remember { mutableStateOf(false) }
    LaunchedEffect(value.text) {
        invalid = value.text.isNotEmpty() && field.validator()(value) != null
    }
    OutlinedTextField(
        value = value,
        onValueChange = field.onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = if (placeholder != null) ({ Text(placeholder) }) else null,
        isError = invalid,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        singleLine = maxLines == 1,
        maxLines = maxLines,
    )
}

/**
 * The payment method step of the add-contract flow, under the names its screen passes: the
 * scaffold with [onBack] on the navigation icon and [onClose] (take the method and go on) as
 * continue action; each method's terms switch bound to its own input.
 */
@Composable
fun AddContractPaymentScaffold(
    title: String?,
    isLoading: Boolean,
    onBack: () -> Unit,
    progress: OnboardingProgress,
    state: ScreenState<List<PaymentMethod>>,
    onRetry: () -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    offer: PaymentMethod?,
    paypalTerms: FormInput<Boolean>,
    creditCardTerms: FormInput<Boolean>,
    sepaTerms: FormInput<Boolean>,
    invoiceTerms: FormInput<Boolean>,
    iban: FormInput<TextFieldValue>,
    termsValid: Boolean,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OnboardingScaffold(
        title = title,
        isLoading = isLoading,
        onNavigationIconClick = onBack,
        onContinue = onClose,
        onRetry = onRetry,
        supportedPaymentMethods = state,
        onboardingProgress = progress,
        onPaymentMethodSelected = onPaymentMethodSelected,
        selectedMethod = offer,
        titleSlot = iban,
        descriptionSlot = paypalTerms,
        footerSlot = invoiceTerms,
        actionSlot = sepaTerms,
        extraSlot = creditCardTerms,
        isCompact = offer != null && termsValid,
        modifier = modifier,
    )
}

/** Retry after a failed load: loads the offer's payment methods again. */
fun PelraDorViewModel.onRetry() = refreshOffers()

/** Whether the terms of the selected payment method are accepted. */
fun PelraDorViewModel.isTermsValid(): Boolean = termsValid

/**
 * The IBAN check: country code, two check digits and up to 30 letters or digits, whose ISO 7064
 * mod 97 remainder is 1. Returns null for a valid IBAN, else what is wrong.
 */
fun PelraDorViewModel.validateIban(): suspend (TextFieldValue) -> String? = { value -> ibanError(value.text) }

internal fun ibanError(text: String): String? {
    val iban = text.replace(" ", "").uppercase()
    if (!Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}").matches(iban)) return "format"
    val digits = (iban.substring(4) + iban.substring(0, 4)).map { c ->
        if (c.isDigit()) c.toString() else (c - 'A' + 10).toString()
    }.joinToString("")
    return if (BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE) null else "checksum"
}

/**
 * Takes the selected payment method (with the IBAN for SEPA) into the add-contract flow and goes
 * on to its summary; when the method was changed from the summary, goes back to it
 * ([PaymentSubmit] 0 and 1, through [ShowDialogAction] while the entry is started). Nothing happens
 * while no method is selected.
 */
fun closePaymentScreen(
    backStackEntry: NavBackStackEntry,
    pelraDorViewModel: PelraDorViewModel,
    addContractViewModel: AddContractViewModel,
    navController: NavController,
) {
    if (pelraDorViewModel.selectedPaymentMethod == null) return
    val fromSummary = backStackEntry.destination.hasRoute(NavRouteAddContractPaymentMethodSelectionEdit::class)
    ShowDialogAction(backStackEntry, pelraDorViewModel, addContractViewModel, navController, if (fromSummary) 0 else 1).invoke()
}

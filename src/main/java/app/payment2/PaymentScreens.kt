/*
 * Builds Compose pieces for the payment and contract flows: three confirmation dialogs, an address
 * block, name fields, a quantity section, and a full-screen result page for a redirect action.
 * handleError maps two ApiException details to the strings "paymenterror" and "contracterror".
 * These match literals that redirectActionResultItem accepts, so a redirect action string is what
 * RedirectActionScreen passes on to that list item. Colors, typography and the address formatter
 * are read from composition locals at composition time rather than passed in.
 */
package app.payment2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.error2.ApiException
import app.ui.components.NavigationIcon as CloseButtonType
import app.payment2.ContractFlowTopBarAction
import app.ui.components.FormInput
import app.payment2.LabeledCheckbox
import app.payment2.QuantityFieldTrailing
import app.payment2.SectionHeadline
import app.ui.components.ComposeComponents.StyledText
import app.payment2.flowTopBar
import app.ui.components.ConfirmDialogState as DialogBuilder
import app.payment2.DoneBottomBar
import app.ui.ErrorState
import app.payment2.FlowScaffold
import app.payment2.rememberConfirmationDialog
import app.theme.background
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.onboarding.screens.AddressUi
import app.theme.textPrimary
import app.theme.neutral
import app.theme.main

/**
 * Payment and contract errors lead to their redirect result; every other error goes to the error state.
 */
fun handleError(
    e: Throwable,
    errorState: ErrorState,
    navigate: (urlValue: String) -> Unit,
) {
    // A non-ApiException casts to null, and an ApiException whose details are neither case also
    // falls to else, so only these two details navigate and everything else is reported through
    // errorState.
    when ((e as? ApiException)?.details) {
        ApiException.ErrorDetails.PAYMENT_ERROR -> navigate("paymenterror")
        ApiException.ErrorDetails.CONTRACT_ERROR -> navigate("contracterror")
        else -> errorState.setError(e)
    }
}

/**
 * The three dialog builders differ only in their four string resources; each passes its callback
 * straight through as onConfirm.
 */
@Composable
fun discardDialog(
    onDiscard: () -> Unit,
): DialogBuilder = rememberConfirmationDialog(
    title = stringResource(2131952088),
    message = stringResource(2131952087),
    confirmText = stringResource(2131952086),
    dismissText = stringResource(2131952085),
    onConfirm = onDiscard,
)

/**
 * Takes the same shape as discardDialog, with its own resource set for leaving the create-contract
 * flow.
 */
@Composable
fun dismissCreateContractDialog(
    onDismissCreateContractFlow: () -> Unit,
): DialogBuilder = rememberConfirmationDialog(
    title = stringResource(2131953057),
    message = stringResource(2131953056),
    confirmText = stringResource(2131953055),
    dismissText = stringResource(2131953054),
    onConfirm = onDismissCreateContractFlow,
)

/**
 * Reuses the create-contract callback name but uses a separate resource set from
 * dismissCreateContractDialog.
 */
@Composable
fun dismissContractDialog(
    onDismissCreateContractFlow: () -> Unit,
): DialogBuilder = rememberConfirmationDialog(
    title = stringResource(2131952862),
    message = stringResource(2131952861),
    confirmText = stringResource(2131952860),
    dismissText = stringResource(2131952859),
    onConfirm = onDismissCreateContractFlow,
)

/**
 * Shows a header tinted by isEnabled above a single formatted address text.
 */
@Composable
fun AddressSection(
    header: String,
    addressUI: AddressUi,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        StyledText(
            text = header,
            color = if (isEnabled) LocalAppColors.current.primary.main else LocalAppColors.current.neutral.main,
            style = LocalAppTypography.current.subtitle,
        )
        val addressFormatter = LocalFormatters.current.address
        val address = addressUI.address
        // format takes positional arguments, so this order must match the formatter's parameter
        // order; the last name comes before the first name, and the final argument is passed as
        // null.
        val formattedAddress = addressFormatter.format(
            address.country,
            address.city,
            address.postalCode,
            addressUI.lastName,
            addressUI.firstName,
            address.street,
            address.houseNumber,
            null,
        )
        StyledText(
            text = formattedAddress,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
}

@Composable
fun NameFields(
    firstNameInput: FormInput<String>,
    lastNameInput: FormInput<String>,
) {
    Column {
        // Both fields share one padding modifier so their vertical spacing stays the same.
        val fieldModifier = Modifier.padding(vertical = 8.dp)
        // Only the first-name field asks the keyboard for word capitalization; the last-name field
        // keeps the default.
        FormTextField(
            input = firstNameInput,
            label = stringResource(2131952045),
            modifier = fieldModifier,
            capitalization = KeyboardCapitalization.Words,
        )
        FormTextField(
            input = lastNameInput,
            label = stringResource(2131952065),
            modifier = fieldModifier,
        )
    }
}

/**
 * Wraps redirectActionResultItem in the flow scaffold. redirectAction must be one of the literals
 * that item accepts, or composition throws.
 */
@Composable
fun RedirectActionScreen(
    entryPoint: PaymentFlowEntryPoint,
    onDone: () -> Unit,
    redirectAction: String,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = LocalAppColors.current.background
    // The same list state drives the LazyColumn and is handed to the scaffold as a method
    // reference, so the scaffold can ask whether the list still scrolls forward.
    val listState = rememberLazyListState()
    // The when covers both entry points with no else, so adding an entry point forces a new
    // subtitle here.
    val subtitle = when (entryPoint) {
        PaymentFlowEntryPoint.CHARGE -> stringResource(2131953012)
        PaymentFlowEntryPoint.CONTRACT -> stringResource(2131953089)
    }
    val topBarOptions = flowTopBar(
        title = stringResource(2131952939),
        backgroundColor = backgroundColor,
        subtitle = subtitle,
        closeButtonType = CloseButtonType.Close,
        actions = { ContractFlowTopBarAction() },
    )
    FlowScaffold(
        bottomBar = { DoneBottomBar(onDone = onDone) },
        canScrollForward = listState::canScrollForward,
        modifier = modifier,
        backgroundColor = backgroundColor,
        topBarOptions = topBarOptions,
        content = {
            LazyColumn(state = listState) {
                redirectActionResultItem(redirectAction, entryPoint)
            }
        },
    )
}

/**
 * Emits its children without a wrapping layout, so they are placed in whatever layout the caller
 * provides.
 */
@Composable
fun CountSection(
    quantityInput: FormInput<String>,
    count: Int,
    hideCheckbox: Boolean,
    checkboxInput: FormInput<Boolean>,
    modifier: Modifier = Modifier,
) {
    // padding returns a new modifier, so reusing fillWidth below does not stack the padding from
    // one child onto the next.
    val fillWidth = Modifier.fillMaxWidth()
    SectionHeadline(
        text = stringResource(2131952920),
        modifier = fillWidth.padding(vertical = 16.dp),
    )
    // count picks the plural form and is also the format argument. For example, count = 1 selects
    // the "one" form with 1 substituted, and count = 5 selects the "other" form in English.
    FormTextField(
        input = quantityInput,
        label = stringResource(2131952917),
        modifier = fillWidth.padding(vertical = 16.dp),
        placeholder = stringResource(2131952918),
        supportingText = pluralStringResource(2131820547, count, count),
        errorText = pluralStringResource(2131820548, count, count),
        keyboardType = KeyboardType.Number,
        trailingContent = { QuantityFieldTrailing() },
    )
    // An early return skips only the checkbox; the headline and quantity field are already
    // emitted.
    if (hideCheckbox) return
    LabeledCheckbox(
        text = stringResource(2131952921),
        checked = checkboxInput.value() as Boolean,
        onCheckedChange = checkboxInput.onValueChange,
        modifier = fillWidth,
    )
}

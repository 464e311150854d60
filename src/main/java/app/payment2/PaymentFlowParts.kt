package app.payment2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.charging4.Address
import app.charging4.Country
import app.format.AddressFormatter
import app.theme.LocalAppTypography
import app.theme.LocalizedResources
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.ConfirmDialogState
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt
import app.ui.components.NavigationIcon
import app.ui.components.TopBarOptions
import app.ui.components.rememberConfirmDialogState
import de.syletec.ladeapp.R
import java.util.Locale

/** Where the payment flow was started: the redirect result's texts depend on it. */
enum class PaymentFlowEntryPoint {
    CHARGE,
    CONTRACT,
}

/** Body text inside a card. */
@Composable
fun CardText(text: String, modifier: Modifier = Modifier) {
    StyledText(text = text, modifier = modifier, style = LocalAppTypography.current.body)
}

/** An outlined card filled with [containerColor]. */
@Composable
fun OutlinedCard(
    modifier: Modifier = Modifier,
    containerColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.material3.OutlinedCard(
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(containerColor = containerColor),
        content = content,
    )
}

/** The action slot of the contract flow's top bar; the flow's screens show no action there. */
@Composable
fun RowScope.ContractFlowTopBarAction() {
}

/** Top bar of a payment flow screen: [subtitle] under the title, [closeButtonType] as navigation icon. */
fun flowTopBar(
    title: String,
    backgroundColor: Color,
    subtitle: String?,
    closeButtonType: NavigationIcon,
    actions: @Composable RowScope.() -> Unit,
): TopBarOptions = app.ui.components.TopBarOptions(
    title = title,
    containerColor = backgroundColor,
    headline = subtitle,
    navigationIcon = closeButtonType,
    actions = actions,
)

/** The form scaffold of the flow: top bar, [content] and a [bottomBar] raised while the list can scroll on. */
@Composable
fun FlowScaffold(
    bottomBar: @Composable () -> Unit,
    canScrollForward: () -> Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    topBarOptions: TopBarOptions,
    content: @Composable (PaddingValues) -> Unit,
) {
    app.address.FormScaffold(bottomBar, canScrollForward, modifier, backgroundColor, topBarOptions, content)
}

/** The bottom button that ends the flow. */
@Composable
fun DoneBottomBar(onDone: () -> Unit, modifier: Modifier = Modifier) {
    MaterialComponentsKt.PrimaryButton(stringResource(R.string.payment_flow_done), modifier.padding(16.dp), onDone)
}

/** Headline over a section of the form. */
@Composable
fun SectionHeadline(text: String, modifier: Modifier = Modifier) {
    StyledText(text = text, modifier = modifier, style = LocalAppTypography.current.subtitle)
}

/** Trailing icon of the card quantity field: the charging card. */
@Composable
fun QuantityFieldTrailing() {
    Icon(Icons.Outlined.CreditCard, contentDescription = null)
}

/** A checkbox with [text] beside it. */
@Composable
fun LabeledCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        StyledText(text = text, style = LocalAppTypography.current.body)
    }
}

/**
 * A text field bound to [input] with [label]. [supportingText] shows under it; [errorText]
 * replaces it, in the error colour, while the input's validator rejects the value.
 * [trailingContent] sits at the field's end.
 */
@Composable
fun FormTextField(
    input: FormInput<String>,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    supportingText: String? = null,
    errorText: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    val value = input.value()
    var invalid by remember { mutableStateOf(false) }
    LaunchedEffect(value) {
        invalid = input.validator()(value) != null
    }
    val showError = invalid && errorText != null
    val below = if (showError) errorText else supportingText
    OutlinedTextField(
        value = value,
        onValueChange = input.onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = if (placeholder != null) ({ Text(placeholder) }) else null,
        supportingText = if (below != null) ({ Text(below) }) else null,
        trailingIcon = trailingContent,
        isError = showError,
        keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = ImeAction.Next),
        singleLine = true,
    )
}

/** A confirmation dialog: [confirmText] closes it and runs [onConfirm], [dismissText] only closes it. */
@Composable
fun rememberConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
): ConfirmDialogState = rememberConfirmDialogState(title, message, null, confirmText, dismissText, onConfirm = onConfirm)

/** The address formatter of the app's formatters. */
internal val LocalizedResources.address: AddressFormatter get() = addressFormatter

internal val Address.postalCode: String get() = zipCode

internal val Address.street: String get() = streetName

/**
 * A postal address, one line each: [company] (when given), the name, street and house number,
 * postal code and city, and the country's name in the formatter's locale.
 */
fun AddressFormatter.format(
    country: Country,
    city: String,
    postalCode: String,
    lastName: String,
    firstName: String,
    street: String,
    houseNumber: String,
    company: String?,
): String = listOfNotNull(
    company?.takeIf { it.isNotBlank() },
    "$firstName $lastName".trim(),
    "$street $houseNumber".trim(),
    "$postalCode $city".trim(),
    Locale("", country.code).getDisplayCountry(locale),
).filter { it.isNotEmpty() }.joinToString("\n")

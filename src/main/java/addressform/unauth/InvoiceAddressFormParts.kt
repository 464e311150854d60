package addressform.unauth

import address.AddressUi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton as MaterialOutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browser.SnackbarHostState
import app.charging4.Country
import app.format.AddressFormatter
import app.invoice3.InvoiceAddress
import app.theme.ThemeUtils
import app.ui.ToggleState
import app.ui.components.ComposeComponents
import app.ui.components.ContentRenderer
import app.ui.components.asComposableOf
import app.ui.components.TopBarOptions
import app.ui.composables.AddAddressItem
import java.util.Locale
import java.util.UUID
import work.result.Success

/*
 * The pieces the invoice-address screens of a guest (AddressFormScreens.kt, CompanyScreens.kt)
 * are built from.
 */

/**
 * A form field bound to a value of type [T]: [value] reads it, [update] writes it, [valid] tells
 * whether it may be saved and [required] marks it as mandatory.
 */
class InvoiceFormInput<T>(
    val value: () -> T,
    val update: (T) -> Unit,
    val valid: () -> Boolean = { true },
    val required: Boolean = false,
) {
    /** [update] for callers that hold the field without its value type. */
    @Suppress("UNCHECKED_CAST")
    val onValueChange: (Any?) -> Unit
        get() = { update(it as T) }
}

/** A form field of any value type, as the form sections take them. */
typealias AnyInvoiceFormInput = InvoiceFormInput<*>

/** The invoice addresses the list shows. */
typealias InvoiceAddressList = List<InvoiceAddress>

/** The row of an invoice address in an address list. */
fun InvoiceAddress.toAddressUi(): AddressUi = AddressUi(id, firstName, lastName, address, isDefault)

/** The name of a country in the formatter's language; empty for none. */
fun AddressFormatter.format(country: Any?): String =
    (country as? Country)?.let { Locale("", it.code).getDisplayCountry(locale) }.orEmpty()

/** A section heading over form fields; [textSize] in sp. */
@Composable
fun TextFieldLabel(text: String, modifier: Modifier = Modifier, textSize: Int = 16) {
    Text(
        text,
        modifier.padding(top = 16.dp, bottom = 4.dp),
        style = ThemeUtils.typographyLocal.current.getTitleStyle().copy(fontSize = textSize.sp),
    )
}

/**
 * A text field bound to the text of [field] with [label]; [supportingText] shows under it and
 * turns into an error while the field is not valid.
 */
@Composable
fun FormTextField(
    field: AnyInvoiceFormInput,
    label: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    supportingText: String? = null,
) {
    val value = field.value() as TextFieldValue
    OutlinedTextField(
        value = value,
        onValueChange = field.onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(if (field.required) "$label *" else label) },
        supportingText = if (supportingText != null) ({ Text(supportingText) }) else null,
        isError = !field.valid(),
        keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType),
        singleLine = true,
    )
}

/** A text field showing [value]; [readOnly] fields report presses through [interactionSource]. */
@Composable
fun AppTextField(
    value: () -> String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    readOnly: Boolean = false,
) {
    OutlinedTextField(
        value = value(),
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        readOnly = readOnly,
        interactionSource = interactionSource,
        singleLine = true,
    )
}

/** A full-width save button with [text]; [enabled] decides whether it can be pressed. */
@Composable
fun SaveButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, text: String) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
}

/** An outlined button with [text] in [errorColor] (a destructive action), [padding] around it. */
@Composable
fun OutlinedButton(text: String, onClick: () -> Unit, errorColor: Color = Color.Unspecified, padding: Dp = 0.dp) {
    MaterialOutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = padding),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = errorColor),
    ) { Text(text) }
}

/** Opens the dialog this state belongs to. */
fun ToggleState.show() = setFlag(true)

/**
 * A dialog with [title] and [text], open while the returned state is set: the button
 * [onDismissText] closes it and runs [onDismiss] (the action asked about), the button
 * [onConfirmText] only closes it.
 */
@Composable
fun DialogWithActions(
    title: String,
    text: String,
    onDismissText: String,
    onConfirmText: String,
    onDismiss: () -> Unit,
): ToggleState {
    val state = remember { ToggleState() }
    if (state.state.value == true) {
        AlertDialog(
            onDismissRequest = { state.setFlag(false) },
            title = { Text(title) },
            text = { Text(text) },
            confirmButton = {
                TextButton(onClick = {
                    state.setFlag(false)
                    onDismiss()
                }) { Text(onDismissText) }
            },
            dismissButton = { TextButton(onClick = { state.setFlag(false) }) { Text(onConfirmText) } },
        )
    }
    return state
}

/** The options of the form's top bar: [title], [backgroundColor] and the back action. */
fun formTopBar(title: String, backgroundColor: Color, onNavigateUp: () -> Unit): TopBarOptions =
    TopBarOptions(title, backgroundColor, onNavigateUp = onNavigateUp)

/**
 * A form screen: the top bar of [topBarOptions], [content] and [bottomStickyContent] under it,
 * raised while [canScrollForward] says the form goes on below.
 */
@Composable
fun ScrollContainer(
    topBarOptions: TopBarOptions,
    canScrollForward: () -> Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    bottomStickyContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = { ComposeComponents.AppTopBar(topBarOptions) },
        bottomBar = {
            Surface(color = backgroundColor, shadowElevation = if (canScrollForward()) 8.dp else 0.dp) {
                bottomStickyContent()
            }
        },
        containerColor = backgroundColor,
    ) { padding ->
        Column(Modifier.padding(padding)) { content() }
    }
}

/** The snackbar of [state], shown over the list. */
@Composable
fun SnackbarHostContent(state: SnackbarHostState) {
    state.Content()
}

/**
 * The company form of [CompanyScreen] under the names the form screen gives its inputs: save is
 * possible while nothing is [isLoading] and the required fields are valid; [onDelete] removes
 * the stored address [uuid] (null for a new one, which has nothing to delete).
 */
@Composable
internal fun CompanyScreen(
    onBack: () -> Unit,
    isCompanyUser: AnyInvoiceFormInput,
    company: AnyInvoiceFormInput,
    taxId: AnyInvoiceFormInput,
    firstname: AnyInvoiceFormInput,
    lastname: AnyInvoiceFormInput,
    street: AnyInvoiceFormInput,
    postalCode: AnyInvoiceFormInput,
    city: AnyInvoiceFormInput,
    country: AnyInvoiceFormInput,
    email: AnyInvoiceFormInput,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    onDelete: () -> Unit,
    uuid: UUID?,
) {
    val inputs = listOf(isCompanyUser, company, taxId, firstname, lastname, street, postalCode, city, country, email)
    CompanyScreen(
        navigateUp = onBack,
        isCompanyField = isCompanyUser,
        companyField = company,
        companyVatField = taxId,
        firstNameField = firstname,
        lastNameField = lastname,
        addressField = street,
        cityField = city,
        zipCodeField = postalCode,
        countryField = country,
        emailField = email,
        saveEnabled = !isLoading && inputs.all { it.valid() },
        onSave = onSubmit,
        onDelete = onDelete,
        id = uuid,
    )
}

/**
 * The invoice addresses of [addressListState]: a row click picks the address; a row swiped away
 * is removed through [onDelete] and a snackbar offers to take that back ([onEdit] gets the id
 * again). [onAdd] opens the form for a new address.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressOrLoadingOrErrorContainer(
    addressListState: Success<InvoiceAddressList>,
    isCompanyUser: Boolean,
    onAddressClick: (Any) -> Unit,
    onEdit: (Any) -> Unit,
    onDelete: (Any) -> Unit,
    onAdd: () -> Unit,
    snackbarState: SnackbarHostState,
    onRefresh: () -> Unit,
) {
    LaunchedEffect(Unit) { onRefresh() }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
        items(addressListState.value, key = { it.id }) { address ->
            val dismissState = rememberSwipeToDismissBoxState(
                confirmValueChange = { value ->
                    if (value == SwipeToDismissBoxValue.EndToStart) {
                        onDelete(address.id)
                        snackbarState.showSnackbar { onEdit(address.id) }
                    }
                    value == SwipeToDismissBoxValue.EndToStart
                },
            )
            SwipeToDismissBox(dismissState, backgroundContent = ContentRenderer(Modifier, 0).asComposableOf<@Composable RowScope.() -> Unit>(), enableDismissFromStartToEnd = false) {
                Surface(onClick = { onAddressClick(address.id) }, modifier = Modifier.fillMaxWidth()) {
                    AddressFormContainer(isCompanyUser, address.toAddressUi(), Modifier.padding(horizontal = 16.dp))
                }
            }
        }
        item { AddAddressItem(onAdd) }
    }
}

/** The list screen's frame: the top bar of [topBar], [snackbarState] (the snackbar host) and [content]. */
@Composable
fun AddressListPane(
    modifier: Modifier = Modifier,
    containerColor: Color,
    topBar: TopBarOptions,
    snackbarState: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = { ComposeComponents.AppTopBar(topBar) },
        snackbarHost = snackbarState,
        containerColor = containerColor,
    ) { padding ->
        Column(Modifier.padding(padding)) { content() }
    }
}

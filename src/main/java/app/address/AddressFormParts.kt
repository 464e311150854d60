package app.address

import address.AddressUi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardOptions
import app.charging4.Country
import app.charging4.Salutation
import app.theme.ThemeUtils
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.components.ComposeComponents
import app.ui.components.ContentSlot
import app.ui.components.LoadingIndicator
import app.ui.components.MaterialComponentsKt
import app.ui.components.TopBarOptions
import app.ui.components.ValidationErrors
import app.ui.components.ValidationState
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import work.result.ErrorWithValue
import work.result.ScreenState

/*
 * The pieces the account address screens (AddressScreens.kt) are built from: the typed form-field
 * models, the form fields, the list and the screen frames.
 */

/** The state of any address list: its rows as they load. */
typealias ItemList = ScreenState<List<*>>

/**
 * A form field bound to a value of type [T]: [value] reads it, [onValueChange] writes it,
 * [validation] checks it ([ValidationState.Valid] when it is fine) and [isRequired] marks the
 * label as mandatory.
 */
class FormField<T>(
    val value: () -> T,
    val onValueChange: (T) -> Unit,
    val validation: () -> ContentSlot = { ValidationState.Valid },
    val isRequired: Boolean = false,
)

/** A choice from [options]: [value] is the current one (null for none), [itemLabel] names each. */
class ChoiceInput<T>(
    val value: () -> T?,
    val onValueChange: (T) -> Unit,
    val options: () -> List<T>,
    val itemLabel: (T) -> String,
)

/** Marks the label of a mandatory field. */
object RequiredLabels {
    fun required(label: String): String = "$label *"
}

/** The message under a field whose check failed, or null. */
@Composable
private fun errorText(result: ContentSlot): String? = when (result) {
    is ValidationState -> null
    ValidationErrors.REQUIRED -> stringResource(R.string.field_required_hint)
    else -> stringResource(R.string.field_required_hint)
}

/** A one-line text field for [field], with [label] and [hint] under it while it is valid. */
@Composable
fun FormTextField(
    field: FormField<TextFieldValue>,
    label: String,
    modifier: Modifier = Modifier,
    hint: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    val error = errorText(field.validation())
    val supporting = error ?: hint
    OutlinedTextField(
        value = field.value(),
        onValueChange = field.onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(if (field.isRequired) RequiredLabels.required(label) else label) },
        supportingText = if (supporting != null) ({ Text(supporting) }) else null,
        isError = error != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}

/** A drop-down field: [label] over the chosen item of [options]; [readOnly] blocks a change. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> FormDropdown(
    value: () -> T?,
    onValueChange: (T) -> Unit,
    options: ImmutableList<T>,
    itemLabel: (T) -> String,
    label: String,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    placeholder: String? = null,
) {
    var expanded by remember { mutableStateOf(false) }
    val selected = value()
    ExposedDropdownMenuBox(
        expanded = expanded && !readOnly,
        onExpandedChange = { if (!readOnly) expanded = it },
        modifier = modifier.fillMaxWidth(),
    ) {
        OutlinedTextField(
            value = selected?.let(itemLabel).orEmpty(),
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            readOnly = true,
            enabled = !readOnly,
            label = { Text(label) },
            placeholder = if (placeholder != null) ({ Text(placeholder) }) else null,
            trailingIcon = { if (!readOnly) ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            singleLine = true,
        )
        ExposedDropdownMenu(expanded = expanded && !readOnly, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(itemLabel(option)) },
                    onClick = {
                        expanded = false
                        onValueChange(option)
                    },
                )
            }
        }
    }
}

/** Salutation, then first and last name. */
@Composable
fun SalutationNameFields(
    salutation: ChoiceInput<Salutation>,
    firstName: FormField<TextFieldValue>,
    lastName: FormField<TextFieldValue>,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FormDropdown(
            salutation.value,
            salutation.onValueChange,
            salutation.options().toImmutableList(),
            salutation.itemLabel,
            stringResource(R.string.form_salutation),
        )
        FormTextField(firstName, stringResource(R.string.form_first_name))
        FormTextField(lastName, stringResource(R.string.form_last_name))
    }
}

/** Street and house number, postal code and city, then the country. */
@Composable
fun AddressFields(
    houseNumber: FormField<TextFieldValue>,
    street: FormField<TextFieldValue>,
    postalCode: FormField<TextFieldValue>,
    city: FormField<TextFieldValue>,
    country: FormField<Country>,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FormTextField(street, stringResource(R.string.form_street), Modifier.weight(2f))
            FormTextField(houseNumber, stringResource(R.string.form_house_number), Modifier.weight(1f))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FormTextField(postalCode, stringResource(R.string.form_postal_code), Modifier.weight(1f), keyboardType = KeyboardType.Number)
            FormTextField(city, stringResource(R.string.form_city), Modifier.weight(2f))
        }
        FormDropdown(
            { country.value() },
            country.onValueChange,
            Country.entries.filter { it != Country.UNKNOWN }.toImmutableList(),
            { java.util.Locale("", it.code).displayCountry },
            stringResource(R.string.address_data_country),
        )
    }
}

/** A full-width button with [text] that shows progress in its place while [isLoading]. */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    MaterialComponentsKt.PrimaryButton(text, modifier, onClick, enabled, isLoading)
}

/** A text button with a leading [icon] in [color]; [iconSpacing] lies between icon and text. */
@Composable
fun IconTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
    iconSpacing: Dp = 8.dp,
    icon: ImageVector? = null,
) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        if (icon != null) {
            Icon(icon, null, tint = color)
            Spacer(Modifier.width(iconSpacing))
        }
        Text(text, color = color)
    }
}

/** [color] as it looks on a disabled control. */
fun disabledVariant(color: Color): Color = color.copy(alpha = 0.38f)

/** A hint the user can close: [title] and [text]; closed hints stay closed while remembered. */
class InfoHintState(val title: String, val text: String) {
    var visible by mutableStateOf(true)
        private set

    fun dismiss() {
        visible = false
    }
}

/** The hint of [state] as a card with an info icon and a close button, while it is visible. */
@Composable
fun InfoHint(state: InfoHintState, modifier: Modifier = Modifier) {
    if (!state.visible) return
    val colors = ThemeUtils.colorLocal.current
    Surface(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        shape = ThemeUtils.shapeLocal.current.medium,
        color = colors.surfaceContainerLow,
    ) {
        Row(Modifier.padding(12.dp)) {
            Icon(Icons.Filled.Info, null, tint = colors.primary.color)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(state.title, style = ThemeUtils.typographyLocal.current.getTitleStyle())
                Spacer(Modifier.height(4.dp))
                Text(state.text, style = ThemeUtils.typographyLocal.current.getBodyStyle())
            }
            IconButton(onClick = state::dismiss, modifier = Modifier.size(24.dp)) {
                Icon(Icons.Filled.Close, null)
            }
        }
    }
}

/** The top bar of [topBar] with what it shows under the title bar (e.g. a progress bar). */
@Composable
fun TopBarWithContent(topBar: TopBarOptions) {
    // AppTopBar draws the options' content under the bar itself.
    ComposeComponents.AppTopBar(topBar)
}

/**
 * A form screen: the top bar of [topBar], [content] with the scaffold padding, and [bottomBar]
 * (the save button), raised while [canScrollForward] says the form goes on below it.
 */
@Composable
fun FormScaffold(
    bottomBar: @Composable () -> Unit,
    canScrollForward: () -> Boolean,
    modifier: Modifier,
    containerColor: Color,
    topBar: TopBarOptions,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithContent(topBar) },
        bottomBar = {
            Surface(color = containerColor, shadowElevation = if (canScrollForward()) 8.dp else 0.dp) {
                bottomBar()
            }
        },
        containerColor = containerColor,
        content = content,
    )
}

/** A list screen: the top bar of [topBar], then [hint] and [content] with the scaffold padding. */
@Composable
fun ListScaffold(
    modifier: Modifier,
    containerColor: Color,
    topBar: TopBarOptions,
    hint: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                TopBarWithContent(topBar)
                hint()
            }
        },
        containerColor = containerColor,
        content = content,
    )
}

/**
 * [content] once [state] holds a value; a progress indicator while it loads and an error with a
 * retry button when it failed without a value.
 */
@Composable
fun LoadingContent(
    state: ScreenState<*>,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        when {
            state.value != null -> content()
            state is ErrorWithValue -> ErrorContent(state.error.throwable, onRetry, ErrorViewType.BLOCK, Modifier.align(Alignment.Center))
            else -> LoadingIndicator()
        }
    }
}

/**
 * The rows of [addresses] (address list items); a row click reports its address. Pulling down
 * calls [onRefresh]; [isLoading] shows the refresh indicator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressList(
    addresses: ItemList,
    isLoading: Boolean,
    onAddressClick: (AddressUi) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LoadingContent(addresses, onRefresh, modifier) {
        val rows = addresses.value.orEmpty().filterIsInstance<AddressUi>()
        PullToRefreshBox(isRefreshing = isLoading, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
            LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
                // Each row: the name over the address, the default address in the accent colour.
                items(rows.size, key = { rows[it].id }) { AddressListItems(rows, 16f, onAddressClick, true)(this, it) }
            }
        }
    }
}

/** A form field or a choice of any value type, as the compiled address form content holds them. */
typealias AnyFormField = FormField<*>
typealias AnyChoiceInput = ChoiceInput<*>

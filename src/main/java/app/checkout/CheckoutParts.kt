package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.ImmutableList

/*
 * The pieces of the checkout form (CheckoutScreens.kt).
 */

/** One option of a selection group and whether it is the selected one. */
data class FlowItem<T>(val value: T, val isSelected: Boolean)

/** Whether a selection group lets the user pick one option or several. */
enum class SelectionGroupType {
    SINGLE,
    MULTIPLE,
}

/**
 * The [options] as chips in rows of [columns]; a click reports the option. With
 * [SelectionGroupType.SINGLE] only the picked option shows as selected.
 */
@Composable
fun <T> SelectionGroup(
    options: ImmutableList<FlowItem<T>>,
    onOptionSelected: (T) -> Unit,
    columns: Int,
    type: SelectionGroupType,
    modifier: Modifier = Modifier,
    label: @Composable (T) -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        options.chunked(columns.coerceAtLeast(1)).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { option ->
                    FilterChip(
                        selected = option.isSelected,
                        onClick = {
                            // A single choice is reported only when it changes.
                            if (type == SelectionGroupType.MULTIPLE || !option.isSelected) onOptionSelected(option.value)
                        },
                        label = { label(option.value) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/** The company name field of a commercial customer. */
@Composable
fun CompanyNameField(companyName: FormInput<String>, modifier: Modifier = Modifier) {
    MaterialComponentsKt.FormTextField(companyName, stringResource(R.string.form_company_name), modifier.padding(vertical = 8.dp))
}

/** A drop-down field over the items of [input]; [enabled] decides whether it can be opened. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormDropDown(input: DropdownInput, modifier: Modifier = Modifier, enabled: Boolean = true) {
    var expanded by remember { mutableStateOf(false) }
    val items = input.items().orEmpty()
    ExposedDropdownMenuBox(expanded = expanded && enabled, onExpandedChange = { if (enabled) expanded = it }, modifier = modifier) {
        OutlinedTextField(
            value = input.itemToString(input.value()).orEmpty(),
            onValueChange = {},
            modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            readOnly = true,
            enabled = enabled,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded) },
            singleLine = true,
        )
        ExposedDropdownMenu(expanded = expanded && enabled, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(input.itemToString(item).orEmpty()) },
                    onClick = {
                        expanded = false
                        input.onValueChange(item)
                    },
                )
            }
        }
    }
}

/** The form's continue button. */
@Composable
fun AppContinueButton(enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    MaterialComponentsKt.PrimaryButton(
        stringResource(R.string.continue_button),
        modifier.padding(16.dp),
        onClick,
        enabled,
    )
}

/** The form's top bar: [secondaryContent] (the progress of the flow) shows under it. */
fun checkoutTopBar(
    title: String,
    containerColor: androidx.compose.ui.graphics.Color,
    headline: String?,
    navigationIcon: app.ui.components.NavigationIcon,
    onNavigateUp: (() -> Unit)?,
    secondaryContent: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
): app.ui.components.TopBarOptions =
    app.ui.components.TopBarOptions(title, containerColor, headline, navigationIcon, onNavigateUp, content = secondaryContent)

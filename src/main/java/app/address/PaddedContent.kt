/*
 * Supplies a composable content body that takes the surrounding content padding and fills a lazy
 * column according to the screen state. The three handled states show an error with retry, a
 * loading list, or the address form. The constructor fields carry generic names and loose types.
 * On success they are cast to concrete form types and mapped to AddressFormFields parameters:
 * subtitle becomes the salutation, leadingIcon the company name, and so on. Callers must pass
 * non-null values of the matching runtime classes, or the casts throw when the form is built.
 */
package app.address

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispatch.TrueSetter
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.ui.ToggleState
import app.address.AnyChoiceInput
import app.address.AnyFormField
import androidx.compose.ui.text.input.TextFieldValue
import app.charging4.Country
import app.charging4.Provider as AddressCategory
import app.charging4.Salutation
import app.ui3.ColumnHelper
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.AnyScreenState
import work.result.Success
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.imePadding

class PaddedContent(
    val listState: LazyListState,
    val uiState: AnyScreenState,
    val onRetry: () -> Unit,
    val title: String?,
    val subtitle: AnyChoiceInput?,
    val leadingIcon: AnyFormField?,
    val trailingIcon: AnyFormField?,
    val prefixIcon: AnyFormField?,
    val suffixIcon: AnyFormField?,
    val helperIcon: AnyFormField?,
    val helperText: AnyFormField?,
    val placeholder: AnyFormField?,
    val caption: AnyFormField?,
    val hint: AnyChoiceInput?,
    val errorText: AnyFormField?,
    val extraText: AnyFormField?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val focusable: Boolean,
    val shape: ToggleState,
    val visible: Boolean,
    val selected: Boolean
) {
    /**
     * The generic casts below cannot be checked at runtime, because only the raw class is
     * verified.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // consumeWindowInsets marks the content padding as already applied, so imePadding adds
        // only the part of the keyboard inset that the padding does not cover.
        val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
        // The list state and content padding are handed on, and the trailing lambda supplies the
        // list items.
        ColumnHelper.LazyColumn(modifier, listState, contentPadding) {
            // Binding uiState to a local lets each branch use the narrowed type, as with
            // state.error. A state matching no branch adds no items.
            when (val state = uiState) {
                is ErrorWithValue -> {
                    // The error's message() is displayed, and onRetry is passed so the user can
                    // trigger a reload.
                    this.ErrorStateWithDefaults(state.error.message(), onRetry)
                }

                is ChargesFlowCollector -> {
                    // ChargesFlowCollector is the alias imported for work.result.Loading.
                    ListLoadingState(this)
                }

                is Success -> {
                    // The whole form is a single lazy item, so it scrolls as one block inside the
                    // column.
                    item {
                        // isNewAddress is true only when title is null.
                        AddressFormFields(
                            salutation = subtitle as ChoiceInput<Salutation>,
                            companyName = leadingIcon as FormField<TextFieldValue>,
                            vatId = trailingIcon as FormField<TextFieldValue>,
                            firstName = prefixIcon as FormField<TextFieldValue>,
                            lastName = suffixIcon as FormField<TextFieldValue>,
                            street = helperIcon as FormField<TextFieldValue>,
                            houseNumber = helperText as FormField<TextFieldValue>,
                            postalCode = placeholder as FormField<TextFieldValue>,
                            city = caption as FormField<TextFieldValue>,
                            addressType = hint as ChoiceInput<AddressCategory>,
                            country = errorText as FormField<Country>,
                            isReseller = extraText as FormField<Boolean>,
                            showReseller = enabled,
                            showCompanyFields = readOnly,
                            isNewAddress = title == null,
                            addressTypeReadOnly = focusable,
                            onDelete = remember(shape) {
                                // remember is keyed on shape, so the callback object is rebuilt
                                // only when shape changes. It is then cast to a plain () -> Unit
                                // for onDelete.
                                TrueSetter(
                                    shape, 0
                                )
                            } as () -> Unit,
                            isDeleteDisabled = visible,
                            isDeleting = selected
                        )
                    }
                }
            }
        }
    }
}

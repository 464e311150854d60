/*
 * Lays out a checkout form in Compose: a customer type chooser, a company name block shown only
 * for commercial customers, two contact fields, and an address block made of a country dropdown
 * and three text fields. Each field reads and writes its own FormInput or DropdownInput, so the
 * state lives with the caller and these functions only render it and forward edits.
 * renderCheckoutScreen puts the sections into a scrolling list inside a scaffold with a top bar, a
 * progress bar and a continue button. It switches the title and icon by the back-button flag.
 */
package app.checkout

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.createcontract.registration.OnboardingProgress
import app.theme.LocalAppColors
import app.ui.ComposeLambda
import app.ui.components.NavigationIcon as CloseButtonType
import app.ui.components.DropdownInput
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt.FormTextField
import app.checkout.checkoutTopBar as TopBarConfig
import app.address.FormScaffold as TopBarScaffold
import de.syletec.ladeapp.model.CustomerType
import kotlinx.collections.immutable.toImmutableList
import app.theme.background
import androidx.compose.ui.autofill.ContentType

object CheckoutScreens {

    /** Animates the block that depends on the selected customer [type]. */
    @Composable
    fun renderCustomerType(
        type: CustomerType,
        companyName: FormInput<String>,
        modifier: Modifier = Modifier,
    ) {
        // Keyed on the customer type, so changing it cross-fades the old and new content. For any
        // type other than COMMERCIAL the new content is empty, so the company name field fades out
        // rather than vanishing.
        AnimatedContent(
            targetState = type,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "company.block",
        ) { selected ->
            if (selected == CustomerType.COMMERCIAL) {
                CompanyNameField(companyName)
            }
        }
    }

    /** Lets the user pick one of the [CustomerType] entries. */
    @Composable
    fun renderTypeChooser(
        customerType: FormInput<CustomerType>,
        modifier: Modifier = Modifier,
    ) {
        // Uses 8 dp gaps between children, vertically centred.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Rebuilt on each recomposition: one option per CustomerType entry in declaration
            // order, marked selected when it equals the current form value.
            val options = CustomerType.entries.map { FlowItem(it, customerType.value() == it) }.toImmutableList()
            // The callback is remembered per customerType input, so the same lambda is reused
            // until the input object changes. A selection writes the chosen type back through
            // onValueChange. Options are set out in two columns with single selection.
            SelectionGroup(
                options = options,
                onOptionSelected = remember(customerType) { { it: CustomerType -> customerType.onValueChange(it) } },
                columns = 2,
                type = SelectionGroupType.SINGLE,
            ) { option: CustomerType ->
                Box { ComposeLambda.customerTypeItem(this, option) }
            }
        }
    }

    /** Renders two e-mail style text fields. */
    @Composable
    fun renderContactFields(
        firstName: FormInput<String>,
        lastName: FormInput<String>,
        enabled: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
        ) {
            // One padding modifier is shared by both fields, giving each 8 dp above and below.
            val fieldPadding = Modifier
                .padding(vertical = 8.dp)

            // The label and placeholder come from string resources, and the field follows the
            // enabled flag.
            FormTextField(
                firstName,
                stringResource(2131952956),
                fieldPadding,
                enabled,
                placeholder = stringResource(2131952955),
                keyboardType = KeyboardType.Email,
                contentType = ContentType.EmailAddress,
            )

            FormTextField(
                lastName,
                stringResource(2131952966),
                fieldPadding,
                enabled,
                placeholder = stringResource(2131952958),
                keyboardType = KeyboardType.Email,
                contentType = ContentType.EmailAddress,
            )
        }
    }

    /** Renders the dropdown followed by three text fields. */
    @Composable
    fun renderAddressFields(
        country: DropdownInput,
        city: FormInput<String>,
        postCode: FormInput<String>,
        houseNumber: FormInput<String>,
        enabled: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
        ) {
            // Shared by all four inputs in this block, with the same 8 dp vertical spacing as the
            // contact fields.
            val fieldPadding = Modifier
                .padding(vertical = 8.dp)

            // The country dropdown gets the shared padding and the enabled flag but no label or
            // placeholder.
            FormDropDown(
                country,
                fieldPadding,
                enabled,
            )

            // Capitalizes each word as typed.
            FormTextField(
                city,
                stringResource(2131952959),
                fieldPadding,
                enabled,
                capitalization = KeyboardCapitalization.Words,
                contentType = ContentType.PersonFirstName,
            )

            FormTextField(
                postCode,
                stringResource(2131952962),
                fieldPadding,
                enabled,
                placeholder = stringResource(2131952961),
                capitalization = KeyboardCapitalization.Words,
                contentType = ContentType.PersonLastName,
            )

            // This field follows the same enabled flag as the other fields.
            FormTextField(
                houseNumber,
                stringResource(2131952964),
                fieldPadding,
                enabled,
                keyboardType = KeyboardType.Phone,
                contentType = ContentType.PhoneNumber,
            )
        }
    }

    /**
     * Renders the full checkout screen: a top bar, a scrolling list of the form sections
     * and a continue button.
     *
     * With [showBackButton] the top bar shows a fixed title and a back icon; otherwise
     * it shows the current step of [progress] and a close icon.
     */
    @Composable
    fun renderCheckoutScreen(
        showBackButton: Boolean,
        subtitle: String,
        enabled: Boolean,
        onTopBarNavigationClicked: () -> Unit,
        customerType: FormInput<CustomerType>,
        country: DropdownInput,
        companyName: FormInput<String>,
        city: FormInput<String>,
        postCode: FormInput<String>,
        firstName: FormInput<String>,
        lastName: FormInput<String>,
        houseNumber: FormInput<String>,
        continueEnabled: Boolean,
        onContinue: () -> Unit,
        progress: OnboardingProgress,
        modifier: Modifier = Modifier,
    ) {

        // Read once from the theme and given to both the top bar and the scaffold, so both share
        // one background colour.
        val backgroundColor = LocalAppColors.current.background

        // In back mode the title is a fixed string. Otherwise it is a format string filled with
        // the current and total step; for example, step 2 of 4 passes 2 and 4 as its arguments.
        val title = if (showBackButton) {
            stringResource(2131952915)
        } else {
            stringResource(2131952973, progress.currentStep, progress.totalSteps)
        }
        // Back icon in back mode, close icon in step mode; both call onTopBarNavigationClicked.
        val navigationIcon = if (showBackButton) CloseButtonType.Back else CloseButtonType.Close
        // Remembered so the scroll position survives recomposition. The scaffold gets its
        // canScrollForward as a function reference and can query it whenever needed.
        val listState = rememberLazyListState()

        val topBar = TopBarConfig(
            title,
            backgroundColor,
            subtitle,
            navigationIcon,
            onTopBarNavigationClicked,
            secondaryContent = {
                AnimatedVisibility(visible = !showBackButton) {
                    // The progress lambda reads progressValue when the bar draws. The bar is
                    // visible only in step mode, the same mode that shows the step title, and
                    // animates in and out when the mode changes.
                    LinearProgressIndicator(
                        progress = { progress.progressValue },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
        )

        // Passes the continue button, which follows continueEnabled, then the scroll query,
        // modifier, background and top bar. The list applies the scaffold's padding as content
        // padding and also consumes it as window insets, so imePadding adds only the keyboard
        // height beyond that padding.
        TopBarScaffold(
            { AppContinueButton(enabled = continueEnabled, modifier = Modifier, onClick = onContinue) },
            listState::canScrollForward,
            modifier,
            backgroundColor,
            topBar,
        ) { contentPadding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .consumeWindowInsets(contentPadding)
                    .imePadding(),
                state = listState,
                contentPadding = contentPadding,
            ) {
                // The sections appear in a fixed order. The company block reads
                // customerType.value() on each composition, so it follows the chooser's selection.
                item { renderTypeChooser(customerType) }
                item { renderCustomerType(customerType.value(), companyName) }
                item { renderContactFields(firstName, lastName, enabled) }
                item { renderAddressFields(country, city, postCode, houseNumber, enabled) }
            }
        }
    }
}

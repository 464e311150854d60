package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.addcontract.AddContractSummaryUI
import app.createcontract.registration.PaymentData
import app.onboarding.screens.TermsStateHolder
import app.onboarding.screens.canContinue
import app.onboarding.screens.onTermsAcceptedChanged
import app.screen.ActionRow
import app.theme.LocalAppColors
import app.theme.LocalFormatters
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt.PrimaryButton
import app.ui2.getPaymentLabelRes
import app.ui3.SummarySection
import app.ui3.TermsConsentRow
import de.syletec.ladeapp.R

/**
 * The summary of a contract that an existing customer adds (app.addcontract.ContractContentPadding):
 * [title] and [subtitle] over it after [headerHeight] dp of room, the payment method of [summary]
 * (a click calls [onRetry] to choose it again), the customer's addresses of [state] (a click calls
 * [onReject] to pick one, the button below [onError] to add one), the terms to accept in
 * [contractCreationStep], and the submit button labelled [action], enabled once the terms are
 * accepted, which calls [onSubmit].
 */
@Composable
fun CheckoutScreens.showPaymentDetails(
    summary: PaymentData,
    onSubmit: () -> Unit,
    headerHeight: Int,
    onRetry: () -> Unit,
    onError: () -> Unit,
    onReject: () -> Unit,
    title: String,
    subtitle: String,
    state: AddContractSummaryUI,
    contractCreationStep: TermsStateHolder,
    action: String,
) {
    val formatter = LocalFormatters.current.addressFormatter
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(headerHeight.dp))
        StyledText(title)
        StyledText(subtitle, color = LocalAppColors.current.onSurfaceVariant)
        SummarySection(stringResource(R.string.onboarding_payment_method)) {
            ActionRow(stringResource(summary.paymentMethod.getPaymentLabelRes()), onRetry, isFirst = true, isLast = true)
        }
        SummarySection(stringResource(R.string.onboarding_addresses)) {
            state.addresses.forEachIndexed { index, address ->
                val place = address.address
                ActionRow(
                    "${address.firstName} ${address.lastName}\n" +
                        formatter.formatFullAddress(place.streetName, place.houseNumber, place.zipCode, place.city),
                    onReject,
                    isFirst = index == 0,
                    isLast = index == state.addresses.lastIndex,
                )
            }
            TextButton(onClick = onError) { StyledText(stringResource(R.string.add_address)) }
        }
        TermsConsentRow(contractCreationStep.privacyConsentState.value, contractCreationStep::onTermsAcceptedChanged)
        PrimaryButton(action, Modifier.fillMaxWidth().padding(top = 16.dp), onSubmit, enabled = contractCreationStep.canContinue)
    }
}

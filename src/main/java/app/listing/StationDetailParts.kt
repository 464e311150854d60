package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging2.StationDetail
import app.charging4.ChargePointId
import app.charging4.LegalDocuments
import app.charging4.PaymentMethod
import app.charging4.ZallaRoType
import app.navigation.NavigationCallbacks
import app.theme.ThemeUtils
import app.ui.components.FieldState
import de.syletec.ladeapp.R
import contracts.ContractViews
import widgets.DetailHeader
import widgets.FormViews
import work.result.ScreenState

/*
 * The parts of the charge point detail list (LazyListScope.stationDetail): the station head, the
 * summary card with the charge button, the charge section of the charging type, the consents and the
 * operator's legal documents.
 */

/**
 * What the charge point detail list reports: back, the chosen charge point, and the two actions of
 * each charge section (see [OnClickCallbacks]): the contract card's main button and support, and the
 * ad-hoc payment form's main button (choosing the payment method) and support.
 */
class StationDetailScreenCallbacks(
    val onBackClicked: () -> Unit,
    val onChargePointSelected: (ChargePointId) -> Unit,
    val contract: OnClickCallbacks,
    val form: OnClickCallbacks,
) {
    val contractPrimaryAction: () -> Unit get() = contract.primaryAction
    val contractSecondaryAction: () -> Unit get() = contract.secondaryAction
    val formPrimaryAction: () -> Unit get() = form.primaryAction
    val formSecondaryAction: () -> Unit get() = form.secondaryAction
}

/** The top of the list: the station's name, operator and address with space above and below. */
@Composable
internal fun TopSpaceItem(detail: StationDetail, itemModifier: Modifier) {
    DetailHeader.header(detail, itemModifier.padding(top = 16.dp, bottom = 8.dp))
}

/** The station in a card: its name and operator and the button that charges at the charge point. */
@Composable
internal fun StationSummaryCard(
    callbacks: StationDetailScreenCallbacks,
    detail: StationDetail,
    itemModifier: Modifier,
    onChargeClicked: () -> Unit,
) {
    OutlinedCard(modifier = itemModifier.padding(top = 8.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(detail.name, style = ThemeUtils.typographyLocal.current.titleStyle())
            Text(detail.operator.name, color = ThemeUtils.colorLocal.current.onSurfaceVariant)
            Button(onClick = onChargeClicked, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.start_charging))
            }
        }
    }
}

/**
 * The charge section of the charging type (ScreenContentLambda variant 0 in compiled form): a
 * contract charge shows the contract card over [detailState], any other the ad-hoc payment form with
 * the chosen [paymentMethod] and [currency].
 */
@Composable
internal fun StationChargeSection(
    zallaRoType: ZallaRoType,
    detailState: ScreenState<*>,
    callbacks: StationDetailScreenCallbacks,
    modifier: Modifier,
    paymentMethod: PaymentMethod?,
    currency: String,
    navigationCallbacks: NavigationCallbacks,
) {
    val sectionModifier = modifier.padding(vertical = 8.dp).fillMaxWidth()
    if (zallaRoType == ZallaRoType.CONTRACT) {
        ContractViews.ContractCard(detailState, sectionModifier, callbacks.contractPrimaryAction, callbacks.contractSecondaryAction)
    } else {
        FormViews.PaymentForm(
            paymentMethod, currency, callbacks.formPrimaryAction, callbacks.formSecondaryAction, navigationCallbacks, sectionModifier,
        )
    }
}

/** The consents of an ad-hoc charge: the operator's terms and its privacy policy, each a checkbox beside a link to it. */
@Composable
internal fun TermsAcceptance(
    detail: StationDetail,
    privacyState: FieldState,
    termsState: FieldState,
    itemModifier: Modifier,
    documents: LegalDocuments,
) {
    Column(itemModifier.padding(top = 8.dp)) {
        Text(detail.operator.name, style = ThemeUtils.typographyLocal.current.getLabelStyle())
        ConsentRow(termsState, stringResource(R.string.legal_terms_and_conditions), documents.termsOfService)
        ConsentRow(privacyState, stringResource(R.string.legal_privacy_policy), documents.dataProtection)
        if (!termsState.checked || !privacyState.checked) {
            Text(stringResource(R.string.legal_document_consent_required), color = MaterialTheme.colorScheme.error)
        }
    }
}

@Composable
private fun ConsentRow(state: FieldState, text: String, url: String) {
    val uriHandler = LocalUriHandler.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = state.checked, onCheckedChange = state.onCheckedChange)
        // The document's name opens it, so it can be read before it is accepted.
        TextButton(onClick = { uriHandler.openUri(url) }) { Text(state.label.ifEmpty { text }) }
    }
}

/** The operator's legal documents as links that open in the browser. */
@Composable
internal fun LegalDocumentsCard(documents: LegalDocuments, modifier: Modifier = Modifier) {
    val uriHandler = LocalUriHandler.current
    OutlinedCard(modifier = modifier.padding(vertical = 8.dp)) {
        Column(Modifier.padding(8.dp)) {
            TextButton(onClick = { uriHandler.openUri(documents.termsOfService) }) {
                Text(stringResource(R.string.legal_terms_and_conditions))
            }
            TextButton(onClick = { uriHandler.openUri(documents.dataProtection) }) {
                Text(stringResource(R.string.legal_privacy_policy))
            }
            documents.rightOfWithdrawal?.let { url ->
                TextButton(onClick = { uriHandler.openUri(url) }) { Text(stringResource(R.string.provider_website)) }
            }
        }
    }
}

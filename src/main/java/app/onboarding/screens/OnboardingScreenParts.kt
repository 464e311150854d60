package app.onboarding.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ExpandLess
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.charging4.LegalDocuments
import app.charging4.PaymentMethod
import app.charging4.PelraDor
import app.charging4.UpcomingLegalDocument
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.ContactInfo
import app.createcontract.registration.OnboardingProgress
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import app.format.NameFormatter
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.theme.ThemeUtils
import app.theme.main
import app.theme.textSecondary
import app.payment2.AddressSection
import app.theme.subtleText
import app.ui.ErrorContent
import app.ui.ErrorStateWithDefaults
import app.ui.ListLoadingState
import app.error2.OperationType
import app.ui.components.bridge
import app.createcontract.registration.PaymentData
import app.ui.ErrorViewType
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.ListCard
import app.ui.components.NavigationIcon
import app.ui.components.UrlHighlight
import app.ui2.PaymentIcon
import app.ui2.getPaymentLabelRes
import app.ui3.toThrowable
import de.syletec.ladeapp.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.collections.immutable.ImmutableList
import work.result.ErrorWithValue
import work.result.ScreenState
import app.ui.components.groupShape

// The pieces the onboarding summary (OnboardingScreens.kt) is built from.

/** Links shown after a consent text, in order. */
typealias LinkList = ImmutableList<UrlHighlight>

/** Loading state of the offer a contract is created for. */
typealias OfferState = ScreenState<PelraDor>

/** The person of the personal-data step. */
val PersonalData.contact: ContactInfo get() = contactInfo

/** The person the invoices are addressed to. */
val BillingAddressInfo.contact: ContactInfo get() = contactInfo

/** The person the charging cards are sent to. */
val ShippingAddressInfo.contact: ContactInfo get() = contactInfo

/** The number of steps of the flow. */
val OnboardingProgress.stepCount: Int get() = totalSteps

fun NameFormatter.fullName(firstName: String, lastName: String): String = formatFullName(firstName, lastName)

/** The provider's terms and conditions. */
val LegalDocuments.termsUrl: String get() = termsOfService

/** The provider's privacy policy. */
val LegalDocuments.privacyPolicyUrl: String get() = dataProtection

/** The second, optional document linked next to the terms (the model's right of withdrawal). */
val LegalDocuments.priceListUrl: String? get() = rightOfWithdrawal

/** Terms that apply from a later date, if the provider has announced any. */
val LegalDocuments.upcomingTerms: UpcomingLegalDocument? get() = upcomingTermsOfService

val UpcomingLegalDocument.termsUrl: String get() = url

// The holder's consent states as the compiled code uses them (FlagGetter, ProfileSaveLambda):
// privacyConsentState is always required, marketingConsentState only while new terms must be
// accepted, and termsConsentState is optional and sent as the customer's newsletter consent.

/** The provider's documents box; always required. */
val TermsStateHolder.termsAccepted: MutableState<Boolean> get() = privacyConsentState

fun TermsStateHolder.onTermsAcceptedChanged(accepted: Boolean) {
    privacyConsentState.value = accepted
}

/** The consent box under the documents; required while new terms must be accepted. */
val TermsStateHolder.dataProcessingAccepted: Boolean get() = marketingConsentState.value

fun TermsStateHolder.onDataProcessingChanged(accepted: Boolean) {
    marketingConsentState.value = accepted
}

/** The optional newsletter box (createContract's customerNewsletter). */
val TermsStateHolder.marketingConsentAccepted: Boolean get() = termsConsentState.value

fun TermsStateHolder.onMarketingConsentChanged(accepted: Boolean) {
    termsConsentState.value = accepted
}

val TermsStateHolder.legalDocuments: LegalDocuments get() = uiState.legalDocuments

/** The required consents are given (FlagGetter's combined check). */
val TermsStateHolder.canContinue: Boolean
    get() = (marketingConsentState.value || !requiresAcceptance) && privacyConsentState.value

/** Top bar of a flow step: a close button, the step title and [trailingContent] at the end. */
fun TopBarOptions(
    title: String,
    backgroundColor: Color,
    headline: String? = null,
    closeButtonType: NavigationIcon = NavigationIcon.Close,
    onCloseClicked: (() -> Unit)? = null,
    trailingContent: @Composable () -> Unit = {},
): app.ui.components.TopBarOptions = app.ui.components.TopBarOptions(
    title = title,
    containerColor = backgroundColor,
    headline = headline,
    navigationIcon = closeButtonType,
    onNavigateUp = onCloseClicked,
    actions = { trailingContent() },
)

/** How far the flow is, as a small ring at the end of the top bar. */
@Composable
fun OnboardingProgressIndicator(progress: OnboardingProgress) {
    CircularProgressIndicator(
        progress = { progress.progressValue },
        modifier = Modifier.padding(end = 16.dp).size(24.dp),
        strokeWidth = 3.dp,
    )
}

/** The step's continue button, busy while [isLoading]. */
@Composable
fun ContinueButton(enabled: Boolean, isLoading: Boolean, onClick: () -> Unit) {
    app.address.ContinueButton(enabled = enabled, onContinue = onClick, isLoading = isLoading)
}

/** The offer once loaded; a progress indicator before, the error with a retry if it failed. */
@Composable
fun PelraDorStateContent(state: OfferState, onRetry: () -> Unit, content: @Composable (PelraDor) -> Unit) {
    val offer = state.value
    when {
        state is ErrorWithValue<*> -> ErrorContent(state.error.toThrowable(), onRetry, ErrorViewType.BLOCK)
        offer != null -> content(offer)
        else -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/** One row of a grouped list; [isFirst] and [isLast] round the group's outer corners. */
@Composable
fun GroupedListItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    content: @Composable () -> Unit,
) {
    val rowModifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 1.dp)
    if (onClick != null) {
        ListCard(rowModifier, onClick, isFirst, isLast, content)
    } else {
        Surface(
            modifier = rowModifier,
            shape = groupShape(isFirst, isLast),
            color = ThemeUtils.colorLocal.current.surfaceContainerLow,
        ) {
            Box(Modifier.padding(12.dp)) { content() }
        }
    }
}

/** [text], then [linkText] opening [url]. */
@Composable
fun LinkedText(text: String, url: String, linkText: String, modifier: Modifier = Modifier, style: TextStyle) {
    Text(
        buildAnnotatedString {
            append(text)
            append(" ")
            withLink(LinkAnnotation.Url(url)) { append(linkText) }
        },
        modifier,
        style = style,
    )
}

/** A card with an [icon] and [title] header; a click on the header shows or hides [content]. */
@Composable
fun ExpandableCard(
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    initiallyExpanded: Boolean = false,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    var expanded by rememberSaveable { mutableStateOf(initiallyExpanded) }
    Card(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow),
    ) {
        Row(
            Modifier.fillMaxWidth().clickable { expanded = !expanded }.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            Spacer(Modifier.width(12.dp))
            Box(Modifier.weight(1f)) { title() }
            Icon(if (expanded) Icons.Outlined.ExpandLess else Icons.Outlined.ExpandMore, null)
        }
        if (expanded) {
            Box(Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp)) { content() }
        }
    }
}

/** A message dialog closed by its OK button. */
@Composable
fun AppAlertDialog(title: String, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}

@Composable
fun PersonalDataIcon() {
    Icon(Icons.Outlined.Person, null)
}

@Composable
fun PersonalDataTitle() {
    StyledText(stringResource(R.string.personal_data_section_title), style = LocalAppTypography.current.title)
}

@Composable
fun ContractNameContent(contractName: String) {
    StyledText(contractName, style = LocalAppTypography.current.title)
}

@Composable
fun ChargingCardCountText(chargingCardCount: Int) {
    Column {
        StyledText(stringResource(R.string.card_count), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption)
        StyledText(stringResource(R.string.count_value, chargingCardCount), style = LocalAppTypography.current.title)
    }
}

@Composable
fun PaymentMethodContent(paymentMethod: PaymentMethod) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        paymentMethod.PaymentIcon()
        Spacer(Modifier.width(12.dp))
        StyledText(stringResource(paymentMethod.getPaymentLabelRes()), style = LocalAppTypography.current.body)
    }
}

/** The billing address (AddressSectionLambda kind 0). */
@Composable
fun BillingAddressContent(address: AddressUi, isValid: Boolean) {
    AddressSection(stringResource(R.string.onboarding_billing_address), address, isValid)
}

/** The shipping address; without one, its title over [EmptyShippingAddress] (AddressSectionLambda's other kind). */
@Composable
fun ShippingAddressContent(address: AddressUi?, isValid: Boolean) {
    val title = stringResource(R.string.onboarding_shipping_address)
    if (address != null) {
        AddressSection(title, address, isValid)
    } else {
        Column {
            StyledText(title, color = LocalAppColors.current.subtleText, style = LocalAppTypography.current.labelStyle)
            EmptyShippingAddress()
        }
    }
}

/** Without a shipping address the cards go to the billing address. */
@Composable
fun EmptyShippingAddress() {
    StyledText(stringResource(R.string.copy_billing_shipping), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body)
}

/** The compiled entries of the contract creation summary that compiled callers name. */
object ContractCreationScreen {
    /** [OnboardingSummary], arguments in its order (ContractFormItem). */
    fun contractCreationForm(
        personalData: PersonalData,
        isBillingAddressValid: Boolean,
        isShippingAddressValid: Boolean,
        onPersonalDataClicked: () -> Unit,
        paymentData: PaymentData,
        onPaymentDataClicked: () -> Unit,
        chargingCardCount: Int,
        billingAddress: BillingAddressInfo,
        onBillingAddressClicked: () -> Unit,
        shippingAddress: ShippingAddressInfo?,
        onShippingAddressClicked: () -> Unit,
        onChargingCardClicked: () -> Unit,
        termsStateHolder: TermsStateHolder,
        pelraDor: PelraDor,
        dataProcessingUrl: String?,
        legalDocuments: LegalDocuments,
        composer: Composer,
        changed: Int,
    ) = bridge(composer) {
        OnboardingSummary(
            personalData, isBillingAddressValid, isShippingAddressValid, onPersonalDataClicked, paymentData,
            onPaymentDataClicked, chargingCardCount, billingAddress, onBillingAddressClicked, shippingAddress,
            onShippingAddressClicked, onChargingCardClicked, termsStateHolder, pelraDor, dataProcessingUrl, legalDocuments,
        )
    }

    /** [EmptyShippingAddress] (AddressSectionLambda). */
    fun emptyShippingAddress(changed: Int, composer: Composer) = bridge(composer) { EmptyShippingAddress() }

    /** The compiled AddressSection of app.payment2 ([header] over the person and address). */
    fun addressSection(header: String, address: AddressUi?, enabled: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) {
            if (address != null) {
                AddressSection(header, address, enabled, modifier ?: Modifier)
            } else {
                StyledText(header, modifier ?: Modifier, style = LocalAppTypography.current.labelStyle)
            }
        }
}

/** The loading and error items of a lazy list, as compiled callers name them. */
object ListStateItems {
    fun errorItem(scope: LazyListScope, error: Any?, onRetry: () -> Unit, operation: OperationType?, errorViewType: ErrorViewType?, mask: Int) =
        ErrorStateWithDefaults(scope, error, onRetry, operation, errorViewType, mask)

    fun loadingItem(scope: LazyListScope) = ListLoadingState(scope)
}

@Composable
fun MarketingConsentText() {
    StyledText(stringResource(R.string.onboarding_marketing_consent), style = LocalAppTypography.current.body)
}

/** Consent to the payment provider's data processing, linking its page at [url] when there is one. */
@Composable
fun DataProcessingConsentText(url: String?) {
    val consent = stringResource(R.string.onboarding_data_processing_consent)
    if (url == null) {
        StyledText(consent, style = LocalAppTypography.current.body)
    } else {
        LinkedText(consent, url, stringResource(R.string.data_processing_link), style = LocalAppTypography.current.body)
    }
}

/**
 * Consent to the provider's documents ([links]); with announced [upcomingDocument] terms, the date
 * they apply from and their [upcomingLinks] follow.
 */
@Composable
fun LegalDocumentsConsentText(upcomingLinks: LinkList?, upcomingDocument: UpcomingLegalDocument?, links: LinkList) {
    val typography = LocalAppTypography.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        StyledText(stringResource(R.string.onboarding_legal_consent), style = typography.body)
        Links(links, typography.body)
        if (upcomingDocument != null && upcomingLinks != null) {
            val validFrom = upcomingDocument.validFrom.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            StyledText(stringResource(R.string.documents_change_notice, validFrom), color = LocalAppColors.current.textSecondary, style = typography.caption)
            Links(upcomingLinks, typography.body)
        }
    }
}

@Composable
private fun Links(links: LinkList, style: TextStyle) {
    val color = LocalAppColors.current.primary.main
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        for (link in links) {
            Text(
                buildAnnotatedString { withLink(LinkAnnotation.Url(link.url)) { append(link.text) } },
                style = style.copy(color = color),
            )
        }
    }
}

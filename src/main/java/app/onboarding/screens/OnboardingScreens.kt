/*
 * Builds the last onboarding summary screen in Compose and a few non-UI helpers around it.
 * OnboardingSummaryScreen supplies a scaffold with a step title, a progress indicator and a
 * continue button, and renders OnboardingSummary once the offer state yields a loaded offer.
 * OnboardingSummary stacks personal data, payment method, billing and shipping addresses, the
 * contract card and the terms section as grouped list items, whose isFirst and isLast flags mark
 * where each group starts and ends. The checkboxes read consent from a shared TermsStateHolder and
 * write it back through its change handlers. handleCreditCardResult consumes a credit card form
 * result left on a back stack entry, and buildContractUrl assembles a backend redirect URL.
 */
package app.onboarding.screens

import androidx.compose.runtime.Composer
import app.ui.components.bridge
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse
import app.charging4.PelraDor
import app.charging4.CreditCardSettings
import app.charging4.LegalDocuments
import app.charging4.PaymentMethod
import app.charging4.UserAddress
import app.onboarding.screens.LinkList
import app.onboarding.screens.OfferState as LoadingState
import app.createcontract.registration.BillingAddressInfo
import app.createcontract.registration.OnboardingProgress
import app.createcontract.registration.PaymentData
import app.createcontract.registration.PersonalData
import app.createcontract.registration.ShippingAddressInfo
import timber.log.Timber as Logger
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalFormatters
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText as AppText
import app.ui.components.CheckboxRow
import app.ui.components.CheckboxState
import app.ui.components.NavigationIcon as CloseButtonType
import app.ui.components.SectionTitle
import app.ui.components.UrlHighlight
import kotlinx.collections.immutable.toImmutableList
import app.theme.textSecondary
import app.theme.main
import app.theme.background
import de.syletec.ladeapp.R
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment

/**
 * Groups the billing and shipping rows under one section title, with billing always first; a null
 * shippingAddress is passed on for ShippingAddressContent to handle.
 */
@Composable
fun BillingShippingAddresses(
    billingAddress: AddressUi,
    shippingAddress: AddressUi?,
    onBillingAddressClicked: () -> Unit,
    onShippingAddressClicked: () -> Unit,
    isShippingAddressValid: Boolean,
    isBillingAddressValid: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        SectionTitle(stringResource(2131952980), topPadding = 16.dp)

        BillingAddressItem(
            address = billingAddress,
            isValid = isBillingAddressValid,
            onClick = onBillingAddressClicked,
        )

        ShippingAddressItem(
            address = shippingAddress,
            isValid = isShippingAddressValid,
            onClick = onShippingAddressClicked,
        )
    }
}

// Billing is the top entry and shipping the bottom entry of the grouped address list.
@Composable
fun AddressListItem(
    onClick: () -> Unit,
    isLast: Boolean = false,
    isFirst: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Only forwards the flags and content; the defaults of false make a row that is neither the
    // start nor the end of a group.
    GroupedListItem(
        onClick = onClick,
        isFirst = isFirst,
        isLast = isLast,
        content = { content() },
    )
}

/**
 * isFirst = true makes this row the top edge of the address group that ShippingAddressItem closes.
 */
@Composable
fun BillingAddressItem(
    address: AddressUi,
    isValid: Boolean,
    onClick: () -> Unit,
) {
    AddressListItem(onClick = onClick, isFirst = true) {
        BillingAddressContent(address, isValid)
    }
}

/**
 * Emits its children straight into the caller's scrolling Column with no container of its own, so
 * the order of these calls is the order on screen.
 */
@Composable
fun OnboardingSummary(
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
) {
    Spacer(Modifier.height(16.dp))

    val contact = personalData.contact
    // The contact's phone number is passed as street, so it shows as the optional third line in
    // AddressDetails.
    NameAndEmail(
        firstName = contact.firstName,
        lastName = contact.lastName,
        email = personalData.email,
        street = contact.phoneNumber,
        onClick = onPersonalDataClicked,
    )

    PaymentMethodButton(paymentData.paymentMethod, onPaymentDataClicked)

    // Maps the billing info onto the AddressUi the list rows take; shippingAddress goes through
    // the same mapping only when it is present, so a missing shipping address stays null.
    val billing = AddressUi(
        firstName = billingAddress.contact.firstName,
        lastName = billingAddress.contact.lastName,
        address = billingAddress.address,
    )
    val shipping = shippingAddress?.let {
        AddressUi(
            firstName = it.contact.firstName,
            lastName = it.contact.lastName,
            address = it.address,
        )
    }
    BillingShippingAddresses(
        billingAddress = billing,
        shippingAddress = shipping,
        onBillingAddressClicked = onBillingAddressClicked,
        onShippingAddressClicked = onShippingAddressClicked,
        isShippingAddressValid = isShippingAddressValid,
        isBillingAddressValid = isBillingAddressValid,
    )

    // The warning shows when either address is invalid. For example, billing valid and shipping
    // invalid gives true && false = false, negated to true.
    if (!(isBillingAddressValid && isShippingAddressValid)) {
        AppText(
            text = stringResource(2131952993),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = LocalAppColors.current.warning.main,
            style = LocalAppTypography.current.caption,
        )
    }

    // chargingCardCount goes into the parameter named showOffer, which PelraDorCard passes on as
    // the count for ChargingCardItem.
    PelraDorCard(pelraDor, chargingCardCount, onChargingCardClicked)
    Spacer(Modifier.height(16.dp))
    TermsSection(termsStateHolder, dataProcessingUrl)
}

/**
 * Shows the offer's name as the first row and the charging card count as the last, so the two rows
 * form one group under their title.
 */
@Composable
fun PelraDorCard(
    pelraDor: PelraDor,
    showOffer: Int,
    onChargingCardClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        SectionTitle(stringResource(2131952989), topPadding = 16.dp)

        ContractNameLabel(pelraDor.name)

        ChargingCardItem(showOffer, onChargingCardClicked)
    }
}

/**
 * isFirst is set with no click handler, so this row only labels the group that ChargingCardItem
 * closes.
 */
@Composable
fun ContractNameLabel(
    contractName: String,
    modifier: Modifier = Modifier,
) {
    GroupedListItem(
        modifier = modifier,
        isFirst = true,
        content = { ContractNameContent(contractName) },
    )
}

/**
 * The dialog message is the string resource formatted with contractName as its argument.
 */
@Composable
fun InfoDialog(
    contractName: String,
    onDismiss: () -> Unit,
) {
    AppAlertDialog(
        title = stringResource(2131952090),
        message = stringResource(2131952089, contractName),
        onDismiss = onDismiss,
    )
}

/**
 * This checkbox is the marketing consent row. checked is a lambda, so the holder's current value
 * is read each time CheckboxState asks for it; isLast closes the consent group.
 */
@Composable
fun TermsCheckbox(stateHolder: TermsStateHolder) {
    CheckboxRow(
        state = CheckboxState(
            checked = { stateHolder.marketingConsentAccepted },
            onCheckedChange = { stateHolder.onMarketingConsentChanged(it) },
        ),
        isLast = true,
        content = { MarketingConsentText() },
    )
}

/**
 * pelraDor here is the loading state of the offer, not an offer; only its loaded value reaches
 * OnboardingSummary.
 */
@Composable
fun OnboardingSummaryScreen(
    onCloseClicked: () -> Unit,
    onContinue: () -> Unit,
    onboardingProgress: OnboardingProgress,
    pelraDor: LoadingState,
    personalData: PersonalData,
    isShippingAddressValid: Boolean,
    isBillingAddressValid: Boolean,
    onPersonalDataClicked: () -> Unit,
    paymentData: PaymentData,
    onPaymentDataClicked: () -> Unit,
    chargingCardCount: Int,
    billingAddress: BillingAddressInfo,
    onBillingAddressClicked: () -> Unit,
    shippingAddress: ShippingAddressInfo?,
    legalDocuments: LegalDocuments,
    onShippingAddressClicked: () -> Unit,
    onChargingCardClicked: () -> Unit,
    termsStateHolder: TermsStateHolder,
    isSubmitting: Boolean,
    dataProcessingUrl: String?,
    onRetry: () -> Unit,
    headline: String,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = LocalAppColors.current.background
    val scrollState = rememberScrollState()

    // Continue is enabled only when both addresses are valid and the terms holder reports
    // canContinue; isSubmitting shows a loading state on the button but does not disable it here.
    // canScrollForward is passed as a function reference, so the scaffold reads the live scroll
    // position rather than a value taken when this function ran.
    AppScaffold(
        bottomBar = {
            ContinueButton(
                enabled = isShippingAddressValid && isBillingAddressValid && termsStateHolder.canContinue,
                isLoading = isSubmitting,
                onClick = onContinue,
            )
        },
        canScrollForward = scrollState::canScrollForward,
        modifier = modifier,
        backgroundColor = backgroundColor,
        topBar = TopBarOptions(
            title = stringResource(
                2131953005,
                onboardingProgress.currentStep,
                onboardingProgress.stepCount,
            ),
            backgroundColor = backgroundColor,
            headline = headline,
            closeButtonType = CloseButtonType.Close,
            onCloseClicked = onCloseClicked,
            trailingContent = { OnboardingProgressIndicator(onboardingProgress) },
        ),
    ) {
        // Both this Column and the scaffold's canScrollForward use the same scrollState, so the
        // scaffold can tell whether content remains below.
        Column(Modifier.verticalScroll(scrollState)) {
            // The summary is built only from a loaded offer. The other loading states, and
            // retrying through onRetry, are left to PelraDorStateContent.
            PelraDorStateContent(pelraDor, onRetry) { offer ->
                OnboardingSummary(
                    personalData = personalData,
                    isBillingAddressValid = isBillingAddressValid,
                    isShippingAddressValid = isShippingAddressValid,
                    onPersonalDataClicked = onPersonalDataClicked,
                    paymentData = paymentData,
                    onPaymentDataClicked = onPaymentDataClicked,
                    chargingCardCount = chargingCardCount,
                    billingAddress = billingAddress,
                    onBillingAddressClicked = onBillingAddressClicked,
                    shippingAddress = shippingAddress,
                    onShippingAddressClicked = onShippingAddressClicked,
                    onChargingCardClicked = onChargingCardClicked,
                    termsStateHolder = termsStateHolder,
                    pelraDor = offer,
                    dataProcessingUrl = dataProcessingUrl,
                    legalDocuments = legalDocuments,
                )
            }
        }
    }
}

/**
 * isLast closes the group that ContractNameLabel opens in PelraDorCard.
 */
@Composable
fun ChargingCardItem(
    chargingCardCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    GroupedListItem(
        modifier = modifier,
        onClick = onClick,
        isLast = true,
        content = { ChargingCardCountText(chargingCardCount) },
    )
}

/**
 * text is the nullable string that DataProcessingConsentText renders. The checkbox sets neither
 * isFirst nor isLast, so it sits in the middle of the consent group.
 */
@Composable
fun DataProcessingCheckbox(state: TermsStateHolder, text: String?) {
    CheckboxRow(
        state = CheckboxState(
            checked = { state.dataProcessingAccepted },
            onCheckedChange = { state.onDataProcessingChanged(it) },
        ),
        content = { DataProcessingConsentText(text) },
    )
}

/**
 * The section title is emitted beside the row, not inside it, so modifier applies only to the row.
 * Both edge flags make the row a group of one.
 */
@Composable
fun PaymentMethodButton(
    paymentMethod: PaymentMethod,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SectionTitle(stringResource(2131952995), topPadding = 16.dp)

    GroupedListItem(
        modifier = modifier,
        onClick = onClick,
        isFirst = true,
        isLast = true,
        content = { PaymentMethodContent(paymentMethod) },
    )
}

/**
 * Shows the same lines as NameAndEmail, but inside an ExpandableCard that starts expanded instead
 * of a clickable list row.
 */
@Composable
fun PersonalDataCard(
    firstName: String,
    lastName: String,
    email: String,
    street: String?,
) {
    ExpandableCard(
        icon = { PersonalDataIcon() },
        title = { PersonalDataTitle() },
        initiallyExpanded = true,
    ) {
        AddressDetails(firstName, lastName, email, street)
    }
}

/**
 * A single row that is both first and last; tapping it calls onClick so the personal data can be
 * edited.
 */
@Composable
fun NameAndEmail(
    firstName: String,
    lastName: String,
    email: String,
    street: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    GroupedListItem(
        modifier = modifier,
        onClick = onClick,
        isFirst = true,
        isLast = true,
        content = { AddressDetails(firstName, lastName, email, street) },
    )
}

@Composable
fun AddressDetails(
    firstName: String,
    lastName: String,
    email: String,
    street: String?,
) {
    // The full name comes from the app's name formatter, so the order of the first and last name
    // is decided there.
    val fullName = LocalFormatters.current.nameFormatter.fullName(firstName, lastName)
    Column {
        AppText(
            text = fullName,
            modifier = Modifier.padding(top = 6.dp),
            style = LocalAppTypography.current.title,
        )

        Spacer(Modifier.height(2.dp))

        AppText(
            text = email,
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
        )

        // isNullOrEmpty drops both null and "" here, so neither leaves a gap; the 2 dp spacer is
        // added only when the line is shown.
        if (!street.isNullOrEmpty()) {
            Spacer(Modifier.height(2.dp))
            AppText(
                text = street,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body,
            )
        }
    }
}

/**
 * Title-styled label built from a string resource.
 */
@Composable
fun SupportSectionLabel() {
    AppText(
        text = stringResource(2131952983),
        style = LocalAppTypography.current.title,
    )
}

/**
 * isLast makes this the bottom row of the address group; address may be null and is passed on
 * unchanged.
 */
@Composable
fun ShippingAddressItem(
    address: AddressUi?,
    isValid: Boolean,
    onClick: () -> Unit,
) {
    AddressListItem(onClick = onClick, isLast = true) {
        ShippingAddressContent(address, isValid)
    }
}

/**
 * checked is captured as a plain value, so the row shows the value from the current composition
 * and changes go back only through onCheckedChange.
 */
@Composable
fun LegalDocumentsCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    legalDocs: LegalDocuments,
    modifier: Modifier = Modifier,
) {
    val priceListUrl = legalDocs.priceListUrl
    val upcomingDocument = legalDocs.upcomingTerms
    // A second link list is built only when there are upcoming terms; both lists share the same
    // price list URL, so each holds one or two links.
    val upcomingLinks = if (upcomingDocument == null) {
        null
    } else {
        AddressLinkList(upcomingDocument.termsUrl, priceListUrl)
    }
    // Links for the current terms always exist, while upcomingLinks and upcomingDocument may be
    // null and are left to LegalDocumentsConsentText.
    val links = AddressLinkList(legalDocs.termsUrl, priceListUrl)

    CheckboxRow(
        state = CheckboxState(
            checked = { checked },
            onCheckedChange = onCheckedChange,
        ),
        modifier = modifier,
        isFirst = true,
        content = { LegalDocumentsConsentText(upcomingLinks, upcomingDocument, links) },
    )
}

/**
 * Stacks the consent rows in a fixed order: legal documents (first), data processing, and
 * marketing consent (last) when it is shown. A privacy policy link follows the rows.
 */
@Composable
fun TermsSection(
    state: TermsStateHolder,
    text: String?,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        val legalDocuments = state.legalDocuments
        // Reading termsAccepted.value during composition subscribes this section to it, so the
        // checkbox recomposes when the holder changes it.
        LegalDocumentsCheckbox(
            checked = state.termsAccepted.value,
            onCheckedChange = { state.onTermsAcceptedChanged(it) },
            legalDocs = legalDocuments,
        )

        DataProcessingCheckbox(state, text)

        // When marketing consent is hidden, the data processing row is the last row of the group,
        // even though it does not set isLast itself.
        if (state.showMarketingConsent) {
            TermsCheckbox(state)
        }

        val prefix = stringResource(2131953002)
        val linkLabel = stringResource(2131953003)
        // prefix and linkLabel are separate resources; the link points at the privacy policy URL
        // from the holder's legal documents.
        LinkedText(
            text = prefix,
            url = legalDocuments.privacyPolicyUrl,
            linkText = linkLabel,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.primary.main),
        )
    }
}

// Redirect URL of the backend for the payment provider's data processing page.
fun buildContractUrl(baseUrl: String, providerId: String): String {
    // Uri.Builder encodes each appended path segment and the query value. A base with no path of
    // its own gains the six segments and then ?providerId= followed by the encoded id; if baseUrl
    // already has a path, the segments are added after it.
    return Uri.parse(baseUrl)
        .buildUpon()
        .appendPath("ladeapp-api")
        .appendPath("api")
        .appendPath("v1")
        .appendPath("redirect")
        .appendPath("data-processing")
        .appendPath("payone")
        .appendQueryParameter("providerId", providerId)
        .build()
        .toString()
}

/**
 * Copies the three fields one to one into the UI model.
 */
fun toUiAddress(address: UserAddress): AddressUi = AddressUi(
    firstName = address.firstName,
    lastName = address.lastName,
    address = address.address,
)

/**
 * Meant to run when the screen regains focus after the credit card form; it does nothing unless a
 * result was stored under the key below.
 */
fun handleCreditCardResult(
    backStackEntry: NavBackStackEntry?,
    initiateContractCreation: (CreditCardSettings) -> Unit,
    displayErrorMessage: (String?) -> Unit,
) {
    // Returns early when the entry, its savedStateHandle, or the stored result is missing, so the
    // removal at the end only runs when a result was handled.
    val creditCardResponse =
        backStackEntry?.savedStateHandle?.get<CreditCardResponse>("credit_card_form_result") ?: return

    Logger.d("Credit card form result received")

    val pseudoCardPan = creditCardResponse.pseudoCardPan
    val expireDate = creditCardResponse.cardExpireDate
    val truncatedCardPan = creditCardResponse.truncatedCardPan

    // A card is accepted only when all three of pseudo PAN, expiry date and truncated PAN are
    // present; if any one is null, the response's error (which may itself be null) is reported
    // instead.
    if (pseudoCardPan != null && expireDate != null && truncatedCardPan != null) {
        initiateContractCreation(
            CreditCardSettings(
                pseudoCardPan = pseudoCardPan,
                maskedCardPan = truncatedCardPan,
                validUntil = expireDate,
            ),
        )
    } else {
        displayErrorMessage(creditCardResponse.error)
    }

    // Removing the result makes it one-shot; a later call on the same entry would otherwise start
    // contract creation or show the error again.
    backStackEntry.savedStateHandle.remove<CreditCardResponse>("credit_card_form_result")
}

/**
 * Returns one or two highlights: the base link always, and the website link only when websiteUrl
 * is non-null. It must run in composition because the labels come from stringResource.
 */
@Composable
fun AddressLinkList(
    base: String,
    websiteUrl: String?,
): LinkList {
    val baseLink = UrlHighlight(stringResource(2131953008), base)
    val websiteLink = if (websiteUrl == null) {
        null
    } else {
        UrlHighlight(stringResource(2131952986), websiteUrl)
    }
    // listOfNotNull drops a missing website link. For example, a null websiteUrl gives a list of
    // one.
    return listOfNotNull(baseLink, websiteLink).toImmutableList()
}

// Entries of the compiled restart lambdas (TextSectionContent): the personal data lines, alone
// (kinds 0 and 1) or in their expandable card (other kinds).

fun textSection(firstName: String, lastName: String, email: String, street: String?, composer: Composer, changed: Int) =
    bridge(composer) { AddressDetails(firstName, lastName, email, street) }

/**
 * Renders the personal data inside PersonalDataCard, while textSection renders the bare lines; the
 * changed argument is not read by either function.
 */
fun textSectionWithFooter(firstName: String, lastName: String, email: String, street: String?, composer: Composer, changed: Int) =
    bridge(composer) { PersonalDataCard(firstName, lastName, email, street) }

/** The label over the payment method row of the summary (PageSurfaceContent kind 0). */
@JvmField
val contentLambda: (Composer, Int) -> Any? = { composer, _ ->
    bridge(composer) {
        // The Int argument of the lambda is ignored; only the composer is passed to bridge.
        AppText(
            stringResource(R.string.onboarding_payment_method),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.labelStyle,
        )
    }
}

/**
 * One page of the onboarding intro: [header] (a small line) over [title], [subtitle] and
 * [description], scrolling when they do not fit, with a skip button at the end (SlotArgsLambda kind 2).
 */
@Composable
fun OnboardingPage(
    title: String,
    subtitle: String,
    description: String,
    header: String,
    onSkip: () -> Unit,
    modifier: Modifier,
) {
    // The four texts scroll together in one Column, padded 24 dp inside the scroll area, with 8, 8
    // and 16 dp gaps between them.
    val typography = LocalAppTypography.current
    Box(modifier.fillMaxSize()) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp)) {
            AppText(header, color = LocalAppColors.current.textSecondary, style = typography.labelStyle)
            Spacer(Modifier.height(8.dp))
            AppText(title, style = typography.headlineStyle)
            Spacer(Modifier.height(8.dp))
            AppText(subtitle, style = typography.titleStyle)
            Spacer(Modifier.height(16.dp))
            AppText(description, style = typography.bodyStyle)
        }
        // The skip button is a sibling of the scrolling Column inside the Box, so it stays pinned
        // to the bottom-right corner and does not move as the text scrolls.
        TextButton(onClick = onSkip, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            Text(stringResource(R.string.onboarding_skip))
        }
    }
}

/** [DataProcessingCheckbox] as its compiled restart lambda (DispatchingComposable kind 8) calls it. */
fun termsSection(state: TermsStateHolder, text: String?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    bridge(composer) { DataProcessingCheckbox(state, text) }

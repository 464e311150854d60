package app.onboarding.screens

import app.charging4.LegalDocuments

/** What the terms section shows: the provider's documents and how the consent boxes behave. */
data class TermsUiState(
    val legalDocuments: LegalDocuments,
    val privacyConsentReadOnly: Boolean,
    val showNewVersionNotice: Boolean,
    val showMarketingConsent: Boolean,
)

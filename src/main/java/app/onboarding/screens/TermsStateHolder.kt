package app.onboarding.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import app.charging4.LegalDocuments

/**
 * requiresAcceptance is computed once at construction from legalDocs, so it never changes for the
 * lifetime of this holder.
 */
data class TermsStateHolder(
    private val legalDocs: LegalDocuments,
    val showMarketingConsent: Boolean,
) {

    // Consent-States
    val requiresAcceptance: Boolean = legalDocs.upcomingTermsOfService?.consentRequired == true

    /**
     * Each consent starts unchecked. There is no acceptance requirement when there are no upcoming
     * terms or consentRequired is not true.
     */
    val privacyConsentState = mutableStateOf(false)
    val termsConsentState = mutableStateOf(false)
    val marketingConsentState = mutableStateOf(false)

    // Abgeleiteter UI-State
    val uiState by derivedStateOf {
        // This block reads no state objects, so it does not recompute when the consent flags
        // change.
        TermsUiState(
            legalDocuments = legalDocs,
            privacyConsentReadOnly = requiresAcceptance,
            showNewVersionNotice = requiresAcceptance,
            showMarketingConsent = showMarketingConsent,
        )
    }
}

/**
 * A [TermsStateHolder] for [legalDocs] whose consents are saved with the screen's entry, so that they
 * stay while another screen (the credit card form) is on top; new documents start a new holder.
 */
@Composable
fun rememberTermsState(legalDocs: LegalDocuments, showMarketingConsent: Boolean): TermsStateHolder =
    rememberSaveable(legalDocs, saver = listSaver({ listOf(it.privacyConsentState.value, it.termsConsentState.value, it.marketingConsentState.value) }) {
        TermsStateHolder(legalDocs, showMarketingConsent).apply {
            privacyConsentState.value = it[0]
            termsConsentState.value = it[1]
            marketingConsentState.value = it[2]
        }
    }) { TermsStateHolder(legalDocs, showMarketingConsent) }

/*
 * Announced terms with start date, consent flag and optional reminder date.
 */
package app.model

import java.time.LocalDate

data class ProviderUpcomingTermsOfService(
    val url: String,
    val validFrom: LocalDate,
    val consentRequired: Boolean,
    val reminder: LocalDate?
)

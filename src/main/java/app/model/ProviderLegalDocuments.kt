/*
 * Terms, privacy and withdrawal links embedded in the provider row; upcoming terms columns take
 * the upcomingTerms_ prefix.
 */
package app.model

import androidx.room.Embedded

data class ProviderLegalDocuments(
    val termsUrl: String,
    val privacyUrl: String,
    val rightOfWithdrawal: String?,
    @Embedded(prefix = "upcomingTerms_")
    val upcomingTermsOfService: ProviderUpcomingTermsOfService?
)

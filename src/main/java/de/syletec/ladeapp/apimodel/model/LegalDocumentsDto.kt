package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property termsOfService
 *          Current terms of service document
 * @property dataProtection
 *          Current data protection information
 * @property upcomingTermsOfService
 *          Upcoming terms of service document
 * @property rightOfWithdrawal
 *          Document of the right of withdrawal
 */
@JsonClass(generateAdapter = true)
data class LegalDocumentsDto(
    @Json(name = "termsOfService")
    val termsOfService: String,
    @Json(name = "dataProtection")
    val dataProtection: String,
    @Json(name = "upcomingTermsOfService")
    val upcomingTermsOfService: UpcomingLegalDocumentDto? = null,
    @Json(name = "rightOfWithdrawal")
    val rightOfWithdrawal: String? = null,
)

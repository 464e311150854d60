/*
 * Holds links to legal documents and is parcelable through @Parcelize, so it can be passed in
 * Android bundles.
 */
package app.charging4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegalDocuments(
    val termsOfService: String,
    val dataProtection: String,
    val rightOfWithdrawal: String?,
    val upcomingTermsOfService: UpcomingLegalDocument?,
): Parcelable {

    companion object {
        /**
         * Points all three URL fields at the same address and includes a sample upcoming document.
         */
        val DEFAULT = LegalDocuments(
            termsOfService = "https://charging.example",
            dataProtection = "https://charging.example",
            rightOfWithdrawal = "https://charging.example",
            upcomingTermsOfService = UpcomingLegalDocument.sample,
        )
    }
}

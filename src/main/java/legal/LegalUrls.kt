/*
 * Holds three fixed redirect URLs for the legal pages, which legalRoute reads when a row is
 * tapped.
 */
package legal

import androidx.lifecycle.ViewModel

class LegalUrls : ViewModel() {
    val privacyPolicyUrl = "https://backend.example/app-api/api/v1/redirect/privacy-policy"
    val termsUrl = "https://backend.example/app-api/api/v1/redirect/terms-and-conditions"
    val imprintUrl = "https://backend.example/app-api/api/v1/redirect/imprint"
}

/*
 * A no-argument action that stores the previewed offer's id in the view model's saved state under
 * a fixed key, then branches on whether the customer is new. New customers are navigated to the
 * personal data route. Everyone else gets a result dispatched instead, carrying the offer name and
 * code, the onboarding progress and the current user profile value. The id is saved before either
 * branch, so it is present when the next screen runs.
 */
package app.contract

import createcontract.addcontract.nav.AddContractViewModel
import app.createcontract.registration.NavRoutePersonalData
import app.createcontract.registration.OnboardingProgress
import app.results.ResultDispatcher
import app.charging4.PelraDorPreview
import app.ui4.UserProfile
import app.contract.SelectedOffer as LoadedValue
import timber.log.Timber
import androidx.navigation.NavController

class SavePelraDorIdAction(
    private val settings: AddContractViewModel,
    private val offerState: PelraDorPreview,
    private val navigator: NavController,
    private val offerName: String?,
    private val offerCode: String?,
    private val tariffInfo: OnboardingProgress,
    private val userProfile: UserProfile,
    private val resultDispatcher: ResultDispatcher
) : () -> Unit {
    override fun invoke() {
        val offerId = offerState.id
        Timber.d("savePelraDorId: $offerId")
        settings.savedStateHandle["add_contract_contract_offer_id"] = offerId
        if (settings.isNewCustomer) {
            val personalDataRoute = NavRoutePersonalData(false)
            navigator.navigate(personalDataRoute)
        } else {
            // LoadedValue is the imported alias for SelectedOffer; offerName and offerCode may be
            // null.
            resultDispatcher.dispatchResult(
                LoadedValue(offerName, offerCode, tariffInfo.progress, userProfile.data.value)
            )
        }


    }
}

package app.dispatch

import androidx.navigation.NavController
import app.charging4.PelraDorPreview
import app.charging4.Provider
import app.createcontract.registration.NavRoutePersonalData
import app.createcontract.registration.NavRouteContractSelection
import app.createcontract.registration.ProviderData
import app.createcontract.registration.RegistrationViewModel
import timber.log.Timber

/**
 * The registration flow's two pick actions, with the (first, second, third, kind) captures of the
 * compiled lambda they come from: kind 24 stores the chosen offer's id and goes on to the personal
 * data, every other kind (27) stores the chosen provider and goes on to its contract offers.
 * The values are cast to their expected types; a wrong one throws.
 */
class RegistrationPickActions(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val i: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val registrationViewModel = first as RegistrationViewModel
        val nav = third as NavController
        when (i) {
            24 -> {
                val offerId = (second as PelraDorPreview).id
                Timber.d("savePelraDorId: $offerId")
                // Later steps read the offer id back under this key.
                registrationViewModel.savedStateHandle["contract_offer_id"] = offerId
                nav.navigate(NavRoutePersonalData(false))
            }

            else -> {
                val provider = second as Provider
                val providerData = ProviderData(
                    provider.id.value,
                    provider.bdewId.value,
                    provider.legalDocuments,
                    provider.electricityResellEnabled,
                )
                Timber.d(providerData.toString())
                // Stored before navigating, so the later steps can read it from the saved state.
                registrationViewModel.savedStateHandle["provider_data"] = providerData
                nav.navigate(NavRouteContractSelection(provider.id.value, provider.name, provider.logo.imageUri))
            }
        }
        return Unit
    }
}

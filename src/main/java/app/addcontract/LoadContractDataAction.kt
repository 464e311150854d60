/*
 * Refreshes customer and user state and schedules a profile sync through the user repository cast
 * to ProfileRepository, then refreshes the contract offers, one step after another.
 */
package app.addcontract

import accountdata.ProfileRepository
import pelrador.PelraDorRepository

class LoadContractDataAction(
    private val viewModel: AddContractViewModel,
) {
    suspend operator fun invoke() {
        (viewModel.userRepo as ProfileRepository).run {
            customerState.refresh()
            scheduleProfileSync()

            userState.refresh()
        }


        (viewModel.pelraDorDetailsRepo as PelraDorRepository).contractOffers.refresh()
    }
}

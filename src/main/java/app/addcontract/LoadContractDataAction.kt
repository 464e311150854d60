package app.addcontract

import accountdata.ProfileRepository
import pelrador.PelraDorRepository

class LoadContractDataAction(
    private val viewModel: AddContractViewModel,
) {
    suspend operator fun invoke() {
        (viewModel.userRepo as ProfileRepository).run {
            profileCustomerState.refresh()
            scheduleProfileSync()

            user.refresh()
        }


        (viewModel.pelraDorDetailsRepo as PelraDorRepository).contractOffers.refresh()
    }
}

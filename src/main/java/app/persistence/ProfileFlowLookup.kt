package app.persistence

import accountdata.ProfileRepository
import app.charging4.Profile
import app.screen2.StationViewModel
import kotlinx.coroutines.flow.StateFlow
import work.result.ScreenState

/**
 * The user's profile flow, from the ProfileRepository behind the view model's handle (which must
 * be set). Kind 4 of the merged factory it was taken out of.
 */
class ProfileFlowLookup(
    @JvmField val viewModel: StationViewModel,
    @JvmField val kind: Int,
) : () -> StateFlow<ScreenState<Profile>> {
    override fun invoke(): StateFlow<ScreenState<Profile>> =
        (checkNotNull(viewModel.handle).get() as ProfileRepository).profileFlow
}

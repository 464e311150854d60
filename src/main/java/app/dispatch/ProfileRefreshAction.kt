package app.dispatch

import app.screens.UserProfileViewModel

/**
 * Retry action of the charging-card screen: reloads the user's profile data. Index 5 of the
 * merged thunk class it was taken out of.
 */
class ProfileRefreshAction(
    val viewModel: UserProfileViewModel,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}

package app.navigation.routes

/**
 * The profile screen's login and logout callbacks.
 */
data class ProfileSessionActions(
    val onLoginClick: () -> Unit,
    val onLogoutClick: () -> Unit,
)

package user

/** State of the session: [GuestUser] or a signed-in [User]. */
sealed interface EventItem

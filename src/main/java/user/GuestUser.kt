package user

/** Nobody is signed in. */
data object GuestUser : EventItem

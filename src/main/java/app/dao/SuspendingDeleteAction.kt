package app.dao

import app.charging4.Profile

// Suspending body that passes the profile on to the DAO.
suspend fun suspendingDeleteAction(owner: CustomerAggregateDao, pk: Profile) {
    // Forwards pk unchanged to saveProfile, and anything it throws reaches the caller.
    owner.saveProfile(pk)
}

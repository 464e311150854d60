package zallaro

import app.api3.ZallaRoApi

/**
 * Reaches the charge-process API of the signed-in user's component from a worker
 * (dagger.hilt.EntryPoints.get(userComponent, ZallaRoAuthEntryPoint::class.java)).
 */
interface ZallaRoAuthEntryPoint {
    fun zallaRoRepo(): ZallaRoApi
}

/*
 * Returns a suspend loader that searches stations near query under filter and yields them as an
 * immutable list.
 */
package app.map3

import app.fenrelio.Filter
import app.charging4.Coordinates
import kotlinx.collections.immutable.toImmutableList

internal fun ItemsLoadLambda(
    viewModel: MapViewModel,
    query: Coordinates,
    filter: Filter
): suspend () -> Any {
    return { viewModel.stationsRepo.searchNearby(query, filter).toImmutableList() }
}

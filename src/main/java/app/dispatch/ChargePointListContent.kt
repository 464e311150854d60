/*
 * Builds one of two station list items from the StationUiState given at construction, chosen by
 * kind. Kind 0 groups the station's charge points by connector, summarises each group and passes
 * the sorted summaries to StationComponents.plugSummaries. Any other kind joins every charge
 * point's details and passes them, with the station info, to StationComponents.chargePointInfo.
 * invoke ignores its first argument and takes the Composer and change flags from the second and
 * third. Each branch either runs its body or calls skipToGroupEnd, so the composer's group stays
 * balanced.
 */
package app.dispatch

import app.charging2.ChargePoint
import app.charging2.ConnectorSummary
import app.charging4.PlugType as Connector
import app.map3.StationUiState
import app.sorting.SummaryComparator
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.toImmutableList

class ChargePointListContent(
    val uiState: StationUiState,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Kind is fixed at construction: 0 selects the summary item, and every other value,
        // including negatives, selects the details item.
        when (kind) {
            0 -> connectorSummaryItem(p2 as Composer, p3 as Int)
            else -> detailsItem(p2 as Composer, p3 as Int)
        }
        return Unit
    }

    private fun connectorSummaryItem(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val state = this.uiState
            val chargePoints: Iterable<*> = state.station.chargePoints.toImmutableList()
            val filteredPlugTypes = state.filteredPlugTypes.toImmutableList()
            val pairs = ArrayList<Any?>()
            // Each connector of each charge point becomes one (connector, charge point) pair. A
            // charge point with two connectors therefore lands in two groups and is counted in
            // both totals.
            for (item in chargePoints) {
                val chargePoint = item as ChargePoint
                val connectors: Iterable<*> = chargePoint.connectors
                val connectorPairs = ArrayList<Any?>()
                for (connector in connectors) {
                    connectorPairs.add(Pair(connector as Connector, chargePoint))
                }
                pairs.addAll(connectorPairs)
            }
            // Groups are keyed by the connector's equality. LinkedHashMap keeps them in first-seen
            // order, and that order survives for summaries the comparator chain ranks equal,
            // because sortedWith is stable.
            val grouped = LinkedHashMap<Connector, MutableList<ChargePoint>>()
            for (item in pairs) {
                val pair = item as Pair<*, *>
                val connector = pair.first as Connector
                var group = grouped[connector]
                if (group == null) {
                    group = ArrayList()
                    grouped[connector] = group
                }
                group.add(pair.second as ChargePoint)
            }
            val summaries = ArrayList<Any?>(grouped.size)
            for ((connector, group) in grouped) {
                val powers = ArrayList<Double>()
                for (chargePoint in group) {
                    // Charge points with no power, or no kilowatts, are left out of the maximum.
                    // For example, 11.0, missing and 22.0 give 22.0, and a group with no known
                    // power keeps maxPower null.
                    val kilowatts = chargePoint.power?.kilowatts
                    if (kilowatts != null) {
                        powers.add(kilowatts)
                    }
                }
                var maxPower: Double? = null
                val powerIterator = powers.iterator()
                if (powerIterator.hasNext()) {
                    var max = powerIterator.next()
                    while (powerIterator.hasNext()) {
                        max = Math.max(max, powerIterator.next())
                    }
                    maxPower = max
                }
                val total = group.size
                var available = 0
                // available counts the charge points flagged available. A group of three with two
                // available gives total 3 and available 2. The exception fires only if the count
                // wraps past Int.MAX_VALUE.
                if (!group.isEmpty()) {
                    for (chargePoint in group) {
                        if (chargePoint.available && ++available < 0) {
                            throw ArithmeticException("Count overflow has happened.")
                        }
                    }
                }
                summaries.add(ConnectorSummary(connector, maxPower, total, available))
            }
            // The comparators nest: the outermost one, built with 2, wraps those built with 4, 3
            // and 1, and only the innermost receives filteredPlugTypes.
            val byPlugType = SummaryComparator(filteredPlugTypes, 1)
            val thenSecond = SummaryComparator(byPlugType, 3)
            val thenThird = SummaryComparator(thenSecond, 4)
            StationComponents.plugSummaries(
                summaries.sortedWith(SummaryComparator(thenThird, 2)).toImmutableList(),
                null,
                composer,
                0
            )
        } else {
            // Skipping leaves the earlier output in place and keeps the composer's group positions
            // aligned.
            composer.skipToGroupEnd()
        }
    }

    private fun detailsItem(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val station = this.uiState.station
            val info = station.info
            // Details are joined in charge point order, and duplicates are kept.
            val chargePoints: Iterable<*> = station.chargePoints
            val details = ArrayList<Any?>()
            for (item in chargePoints) {
                details.addAll((item as ChargePoint).details)
            }
            val detailList = details.toImmutableList()
            // The same 16 dp is used for both the horizontal and the top padding.
            val spacing = 16f
            StationComponents.chargePointInfo(
                info,
                detailList,
                Modifier.padding(horizontal = spacing.dp).padding(top = spacing.dp),
                composer,
                384
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

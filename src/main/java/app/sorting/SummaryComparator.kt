package app.sorting

import app.charging2.ConnectorSummary
import app.charging4.PlugType

/**
 * One step of the order of a station's plug-type summaries. Kind 1 starts the chain over the
 * filtered plug types ([base] is that list): the filtered ones first. Every other kind refines the
 * comparator in [base]: on a tie there, 3 puts more available charge points first, 4 higher power
 * first (unknown power last) and 2 orders by plug type.
 */
class SummaryComparator(private val base: Any?, private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        val first = a as ConnectorSummary
        val second = b as ConnectorSummary
        if (kind == 1) {
            val filtered = base as List<*>
            return (second.connector in filtered).compareTo(first.connector in filtered)
        }
        @Suppress("UNCHECKED_CAST")
        val previous = (base as Comparator<Any?>).compare(first, second)
        if (previous != 0) return previous
        return when (kind) {
            3 -> second.available.compareTo(first.available)
            4 -> compareValues(second.maxPower, first.maxPower)
            else -> plugOrder(first.connector).compareTo(plugOrder(second.connector))
        }
    }

    private fun plugOrder(plugType: PlugType): Int = PlugType.entries.indexOf(plugType)
}

package app.ui2

import app.filter.AddressRewriter
import app.filter.FastChargingFilter
import app.filter.FreeSpotsOnlyFilter
import app.filter.InNetworkOnlyFilter
import app.filter.QuickFilterState
import de.syletec.ladeapp.R

/** An entry of the quick-filter chip row (QuickFilterRow). */
sealed interface QuickAction

/**
 * One quick-filter chip: its label [title], whether the filter is on ([selcted]) and the filter
 * change a click sends (the chip's new value, not a toggle), as FilterViewModel.setQuickFilter takes it.
 */
data class StartOnQuickAction(
    val title: Int,
    val selcted: Boolean,
    val change: AddressRewriter,
) : QuickAction

/** The chips of the row, in the map's order: fast charging, free spots only, in network only. */
val QuickFilterState.quickSections: List<QuickAction>
    get() = listOf(
        StartOnQuickAction(R.string.filter_option_24, fastCharging, FastChargingFilter(!fastCharging)),
        StartOnQuickAction(R.string.filter_option_23, freeSpotsOnly, FreeSpotsOnlyFilter(!freeSpotsOnly)),
        StartOnQuickAction(R.string.filter_option_25, inNetworkOnly, InNetworkOnlyFilter(!inNetworkOnly)),
    )

package app.ui4

import address.AddressUi
import app.charging4.StationId
import app.favorites.ui.FavoriteUI
import app.filter2.Provider
import app.filter2.Status
import app.filter3.CostTypeFilter
import app.filter3.ProviderFilter
import app.filter4.SelectableTariff

/**
 * Keys of lazy-list items, (index, item) -> key, by [selector]; the index is not used, so an item
 * keeps its key when the list order changes. The prefixes keep the kinds of keys apart:
 * 8 invoice-filter provider ("provider-<id>"), 9 invoice status ("statusFilter-<status>"),
 * 14 transaction-filter provider ("provider-<id>"), 15 cost type ("costType-<id>"),
 * 20 favourite station ("fav-StationId(value=<id>)"), 26 tariff (its composite key),
 * 27 and 28 address ("address-<uuid>").
 */
class ListItemKeys(@JvmField val selector: Int, marker: Byte) : Function2<Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        p0 as Int
        return when (selector) {
            8 -> "provider-" + (p1 as Provider).id
            9 -> "statusFilter-" + (p1 as Status).status
            14 -> "provider-" + (p1 as ProviderFilter).id
            15 -> "costType-" + (p1 as CostTypeFilter).id
            20 -> "fav-" + StationId.format((p1 as FavoriteUI).stationId.value)
            26 -> (p1 as SelectableTariff).compositeKey
            27, 28 -> "address-" + (p1 as AddressUi).id
            else -> throw IllegalArgumentException("no item key for selector $selector")
        }
    }
}

package app.charging

import app.charging4.ChargingCard
import app.charging4.StationId
import app.charging4.StationPreview
import app.favorites.ui.StationInfos
import app.fenrelio.Filter
import app.fenrelio.FilteredTariff
import app.filter4.SelectableTariff
import kotlinx.collections.immutable.ImmutableList

/*
 * Pieces the transforms of EntryTransformLambda call.
 */

/** What a favourite shows of its station: opening state, free charge points, price and live status. */
fun StationPreview?.toFavoriteUi(): StationInfos? = this?.let {
    StationInfos(it.openingState, it.chargePointCounts, it.reducedPrice, it.liveStatus)
}

/**
 * The order of selectable tariffs: kind 1 by provider, offer and tariff name (missing names last),
 * any other kind by tariff name only.
 */
class TariffComparator(private val kind: Int) : Comparator<SelectableTariff> {
    override fun compare(a: SelectableTariff, b: SelectableTariff): Int = when (kind) {
        1 -> compareBy<SelectableTariff, String?>(nullsLast()) { it.providerName }
            .thenBy(nullsLast()) { it.pelraDorName }
            .thenBy { it.tariffName }
            .compare(a, b)
        else -> a.tariffName.compareTo(b.tariffName)
    }
}

/** The tariffs the filter keeps, i.e. the ones the user selected. */
val Filter.selectedTariffs: ImmutableList<FilteredTariff>? get() = tariffs

/** The id of a charging card. */
val ChargingCard.cardId: String get() = id

/** A station id as it is (the transforms wrap ids that are already station ids). */
fun StationId(id: StationId): StationId = id

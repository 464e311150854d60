/*
 * Combines three upstream values into one screen value, with the constructor's index choosing the
 * transform. Inputs arrive untyped and are cast to the types each case expects, so passing them in
 * another order fails with a ClassCastException. Cases 2 to 4 run a local mapFlows that keeps the
 * incoming ScreenState kind (Success, ErrorWithValue or ChargesFlowCollector) and its error, and
 * maps only the carried value, which may be null outside Success. Case 1 instead derives one state
 * per favorite from a single shared state that holds a map keyed by StationId.
 */
package app.charging

import app.address.AddressNameComparator
import app.address.toAddressItem
import app.charging2.StationDetail
import app.charging4.ChargingCard
import app.charging4.PelraDorTariffs
import app.charging4.Provider
import app.charging4.StationId
import app.charging4.StationPreview
import app.charging4.UserAddress
import app.fenrelio.Filter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.favorite.Favorite
import app.favorites.ui.FavoriteUI
import app.favorites.ui.StationInfos
import app.filter4.SelectableTariff
import app.map3.StationDetailUI
import app.session.CardSession
import app.verification.VerificationFailed
import app.verification.VerificationStatus
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import java.util.Optional

// Suspend transforms that combine screen flows; caseIndex selects which transform runs.
//   case 0: card is outdated and verification failed
//   case 1: favorites list assembly
//   case 2: selectable tariff list build
//   case 3: address list assembly
//   case 4: station detail enrichment
class EntryTransformLambda(private val caseIndex: Int) : suspend (Any?, Any?, Any?) -> Any? {
	/**
	 * Any caseIndex other than 0 to 3, including negative ones, falls through to the station
	 * detail transform.
	 */
	override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
		0 -> {
			// The result is a Boolean; a card whose id equals the session card's id yields false
			// whatever the verification status.
			val card = p1 as ChargingCard
			val session = p2 as CardSession
			val status = p3 as VerificationStatus
			// Another card is active in the session and verification of this one failed
			card.cardId != session.card.id && status is VerificationFailed
		}
		1 -> {
			val f = p1 as ScreenState<*>
			val favs = p2 as ImmutableList<*>
			val excluded = p3 as List<*>
			// Drops favorites whose station id, wrapped in StationId, appears in excluded, keeping
			// the rest in their original order; with favorites A and B and excluded holding
			// StationId(A), only B remains.
			val filtered = ArrayList<Favorite>()
			for (item in favs) {
				val favorite = item as Favorite
				if (!excluded.contains(StationId(favorite.stationId))) {
					filtered.add(favorite)
				}
			}
			val result = ArrayList<FavoriteUI>()
			for (fav in filtered) {
				// Each favorite gets its own state of the same kind as f; a station missing from
				// the map is looked up as null and passed to toFavoriteUi, and a null result
				// becomes an empty Optional.
				val withStation: ScreenState<*> = when (f) {
					is Success -> {
						val map = f.value as Map<*, *>
						Success(Optional.ofNullable((map[StationId(fav.stationId)] as StationPreview?).toFavoriteUi()))
					}
					is ErrorWithValue -> {
						// A null map gives a null value, but the error is still carried over.
						val map = f.value as Map<*, *>?
						ErrorWithValue(map?.let { Optional.ofNullable((it[StationId(fav.stationId)] as StationPreview?).toFavoriteUi()) }, f.error)
					}
					is ChargesFlowCollector -> {
						val map = f.value as Map<*, *>?
						ChargesFlowCollector(map?.let { Optional.ofNullable((it[StationId(fav.stationId)] as StationPreview?).toFavoriteUi()) })
					}
				}
				// The cast is unchecked; the built state is stored as-is on the FavoriteUI.
				result.add(FavoriteUI(fav.stationId, fav.coordinates, fav.isRoaming, fav.addressInfo, fav.operatorName, withStation as ScreenState<Optional<StationInfos>>))
			}
			result.toImmutableList()
		}
		2 -> {
			val f = p1 as ScreenState<*>
			val filter = p2 as Filter
			val providers = p3 as ImmutableList<*>
			fun ScreenState<*>.mapFlows(): ScreenState<*> = when (this) {
				is Success -> {
					val list = this.value as List<PelraDorTariffs>
					// Duplicate tariff names within one group collapse to one item; with names [a,
					// a, b] and a selected entry for this group named b, two items result, with
					// only b selected; a null selectedTariffs selects none.
					val items = list.flatMap { pelraDor ->
						pelraDor.tariffNames.distinct().map { tariffName ->
							val pelraDorName = pelraDor.pelraDorName
							val providerId = pelraDor.providerId
							// Linear search by provider id; the name stays null when no provider
							// matches.
							val providerName = (providers.firstOrNull { (it as Provider).id.value == providerId } as Provider?)?.name
							SelectableTariff(
								pelraDorId = pelraDor.pelraDorId,
								pelraDorName = pelraDorName,
								tariffName = tariffName,
								providerId = providerId,
								providerName = providerName,
								isSelected = (filter.selectedTariffs ?: emptyList()).any { it.pelraDorId == pelraDor.pelraDorId && it.name == tariffName }
							)
						}
					}.sortedWith(TariffComparator(1)).toImmutableList()
					Success(items)
				}
				is ErrorWithValue -> {
					// A null list stays null, and the error is kept.
					val list = this.value as List<PelraDorTariffs>?
					val items = list?.flatMap { pelraDor ->
						pelraDor.tariffNames.distinct().map { tariffName ->
							val pelraDorName = pelraDor.pelraDorName
							val providerId = pelraDor.providerId
							val providerName = (providers.firstOrNull { (it as Provider).id.value == providerId } as Provider?)?.name
							SelectableTariff(
								pelraDorId = pelraDor.pelraDorId,
								pelraDorName = pelraDorName,
								tariffName = tariffName,
								providerId = providerId,
								providerName = providerName,
								isSelected = (filter.selectedTariffs ?: emptyList()).any { it.pelraDorId == pelraDor.pelraDorId && it.name == tariffName }
							)
						}
					}?.sortedWith(TariffComparator(1))?.toImmutableList()
					ErrorWithValue(items, this.error)
				}
				is ChargesFlowCollector -> {
					// Same mapping as the Success branch, with a null list kept null.
					val list = this.value as List<PelraDorTariffs>?
					val items = list?.flatMap { pelraDor ->
						pelraDor.tariffNames.distinct().map { tariffName ->
							val pelraDorName = pelraDor.pelraDorName
							val providerId = pelraDor.providerId
							val providerName = (providers.firstOrNull { (it as Provider).id.value == providerId } as Provider?)?.name
							SelectableTariff(
								pelraDorId = pelraDor.pelraDorId,
								pelraDorName = pelraDorName,
								tariffName = tariffName,
								providerId = providerId,
								providerName = providerName,
								isSelected = (filter.selectedTariffs ?: emptyList()).any { it.pelraDorId == pelraDor.pelraDorId && it.name == tariffName }
							)
						}
					}?.sortedWith(TariffComparator(1))?.toImmutableList()
					ChargesFlowCollector(items)
				}
			}
			f.mapFlows()
		}
		3 -> {
			val selectedId = p1 as String
			val providers = p2 as ImmutableList<*>
			val addresses = p3 as ScreenState<*>
			fun ScreenState<*>.mapFlows(): ScreenState<*> = when (this) {
				is Success -> {
					val list = this.value as List<UserAddress>
					// An address is marked selected only when its id equals selectedId; its
					// provider is the first with a matching id, or null, and the list is then
					// ordered by AddressNameComparator.
					Success(list.map { address ->
						val provider = providers.firstOrNull { (it as Provider).id.value == address.providerId } as Provider?
						address.toAddressItem(address.id == selectedId, provider)
					}.sortedWith(AddressNameComparator()).toImmutableList())
				}
				is ErrorWithValue -> {
					// A null list stays null, and the error is kept.
					val list = this.value as List<UserAddress>?
					ErrorWithValue(list?.map { address ->
						val provider = providers.firstOrNull { (it as Provider).id.value == address.providerId } as Provider?
						address.toAddressItem(address.id == selectedId, provider)
					}?.sortedWith(AddressNameComparator())?.toImmutableList(), this.error)
				}
				is ChargesFlowCollector -> {
					val list = this.value as List<UserAddress>?
					ChargesFlowCollector(list?.map { address ->
						val provider = providers.firstOrNull { (it as Provider).id.value == address.providerId } as Provider?
						address.toAddressItem(address.id == selectedId, provider)
					}?.sortedWith(AddressNameComparator())?.toImmutableList())
				}
			}
			addresses.mapFlows()
		}
		else -> { // 4
			val f = p1 as ScreenState<*>
			val favorite = p2 as Favorite?
			val filter = p3 as Filter
			fun ScreenState<*>.mapFlows(): ScreenState<*> = when (this) {
				is Success -> {
					val station = this.value as StationDetail
					// Only the presence of a favorite matters here; the tariffs come from the
					// filter, as an empty list when it has none.
					val isFavorite = favorite != null
					Success(StationDetailUI(
						stationDetail = station,
						isFavorite = isFavorite,
						tariffs = (filter.tariffs ?: emptyList()).toImmutableList()
					))
				}
				is ErrorWithValue -> {
					// A null station yields a null value with the error kept.
					val station = this.value as StationDetail?
					ErrorWithValue(station?.let { station2 ->
						StationDetailUI(
							stationDetail = station2,
							isFavorite = favorite != null,
							tariffs = (filter.tariffs ?: emptyList()).toImmutableList()
						)
					}, this.error)
				}
				is ChargesFlowCollector -> {
					val station = this.value as StationDetail?
					ChargesFlowCollector(station?.let { station2 ->
						StationDetailUI(
							stationDetail = station2,
							isFavorite = favorite != null,
							tariffs = (filter.tariffs ?: emptyList()).toImmutableList()
						)
					})
				}
			}
			f.mapFlows()
		}
	}
}

/*
 * Adapts values arriving on a flow into the shapes downstream code expects: each instance wraps
 * one collector and a fixed integer mode, and every value passed to emit is cast to the type that
 * mode assumes, converted, and passed on. Because the mode never changes after construction, one
 * instance serves a single kind of upstream value; a value of another type fails with a
 * ClassCastException inside emit. Some modes drop values, some unwrap them, and others map
 * network, storage or preference models to domain models. The file-level suppression lets the code
 * reference declarations that are not normally visible to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.transform

import androidx.datastore.preferences.core.Preferences
import app.charging.process.ZallaRoResult
import app.charging.process.ZallaRoStarted
import app.charging.provider.ProviderChargeCard
import app.charging2.StationDetail
import app.charging4.Cluster
import app.charging4.ChargePointCounts
import app.charging4.Coordinates
import app.charging4.Profile
import app.charging4.Provider
import app.charging4.ProviderTheme
import app.charging4.Station
import app.charging4.StationId
import app.charging4.Stations
import app.fenrelio.Filter
import app.charging4.ChargingSpeed
import app.colors.toColorPair
import app.filter.QuickFilterState
import androidx.compose.ui.text.input.TextFieldValue
import app.invoice.InvoiceAddressEntity
import app.invoice3.InvoiceAddress
import kotlinx.collections.immutable.ImmutableList
import app.map.UserPosition
import app.model.ProviderEntity
import app.settings.PreferenceKeys
import app.settings.PreferenceStore
import app.settings.StringPreference
import app.theme.AppDefaultColors
import app.ui.components.validateLength
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as StoreResult
import androidx.datastore.core.UnInitialized
import androidx.paging.MulticastedPagingData
import app.charging4.ClusterId
import app.ui2.DraftIcons.toAvailabilityModel
import app.ui2.toZallaRo
import app.ui2.toModel
import app.ui2.ProfileMappers.toRecordModel
import app.ui2.StatusMapper.toStatusModel
import app.ui2.toStoredModel
import app.ui2.toTransactionDetails
import app.ui3.ListFactory
import user.EventItem
import user.User
import work.result.ScreenState
import work.result.Success
import de.syletec.ladeapp.apimodel.model.ZallaRoDto
import de.syletec.ladeapp.apimodel.model.ChargeStationsClustersResponseDto
import de.syletec.ladeapp.apimodel.model.TransactionDetailsResponseDto
import java.util.Optional
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collector that transforms each incoming value according to [mode]
 * and forwards the result to [collector].
 */
class ResultTransformer(
    val collector: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Uses mode 18, so this instance expects ProviderTheme values and emits their color pairs.
     */
    constructor(
        collector: FlowCollector<Any?>
    ) : this(collector, 18) {
        AppDefaultColors.Default
    }

    /**
     * Uses mode 7, so this instance expects Preferences and emits a StringPreference built from
     * them.
     */
    constructor(
        collector: FlowCollector<Any?>,
        store: PreferenceStore
    ) : this(collector, 7)

    /** Forwards every value of [flow] to [collector]. */
    suspend fun emitFlow(flow: Flow<Any?>) {
        // Collects the given flow and emits each of its elements in order, suspending until that
        // flow completes.
        collector.emitAll(flow)
    }

    /**
     * Dispatches on mode. Any mode not listed, such as -1 or 29, falls to the final branch, which
     * treats the value as a list of ProviderEntity.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only Data forwards its payload. ReadException rethrows the stored exception, and
                // UnInitialized and Final raise an IllegalStateException through error.
                when (val state = value as StoreResult<*>) {
                    is Data<*> -> collector.emit(state.value)
                    is UnInitialized -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )

                    is ReadException<*> -> throw state.readException
                    is Final<*> -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Each entity is mapped to its stored model in order; an empty list yields an empty
            // persistent list.
            1 -> {
                collector.emit(
                    ListFactory.toPersistentList((value as List<InvoiceAddressEntity>).map { it.toStoredModel() })
                )
            }

            // Any result other than ZallaRoStarted is forwarded as null, not skipped.
            2 -> collector.emit((value as ZallaRoResult) as? ZallaRoStarted)
            3 -> {
                val filter = value as Filter
                // The fast flag compares by identity with ChargingSpeed.FAST. Comparing with true
                // turns a null flag into false.
                collector.emit(
                    QuickFilterState(
                        filter.powerInterval === ChargingSpeed.FAST,
                        filter.freeSpotsOnly == true,
                        filter.inNetworkOnly == true
                    )
                )
            }

            // Converts results the same way as mode 2.
            4 -> collector.emit((value as ZallaRoResult) as? ZallaRoStarted)
            // Picks the first address marked default, so with several defaults the earliest wins;
            // emits null when none is marked or the list is empty.
            5 -> collector.emit((value as ImmutableList<InvoiceAddress>).firstOrNull { it.isDefault })
            // Emits a Boolean that says whether the event item is a User; a null value fails the
            // cast.
            6 -> collector.emit(value as EventItem is User)
            7 -> {
                // A missing key gives null, which is still wrapped and emitted.
                collector.emit(
                    StringPreference(
                        ((value as Preferences).get(PreferenceKeys.STRING_KEY)) as String?
                    )
                )
            }

            8 -> collector.emit((value as ImmutableList<InvoiceAddress>).firstOrNull { it.isDefault })
            // A missing detail state counts as true; otherwise true only when its data is present.
            9 -> collector.emit(value == null || (value as ScreenState<*>).data != null)

            // Emits null when either the card or its chargingCard is null.
            10 -> collector.emit((value as ProviderChargeCard?)?.chargingCard)
            // Emits the result of checking the text length against the bounds 1 and 64.
            11 -> collector.emit((value as TextFieldValue).validateLength(1, 64))
            12 -> collector.emit(UserPosition(value as Coordinates))
            // A null value throws a NullPointerException before anything is emitted.
            13 -> collector.emit(Success(value!!))
            // States other than Success are dropped; a Success is forwarded unchanged.
            14 -> if (value as ScreenState<*> is Success<*>) {
                collector.emit(value)
            }

            15 -> {
                // Throws a NullPointerException when the state holds no value.
                collector.emit(
                    (value as ScreenState<*>).value!!
                )
            }

            // An empty Optional, a null card or a null provider each lead to emitting null.
            16 -> collector.emit(((value as Optional<ProviderChargeCard?>).orElse(null))?.provider?.colors)
            // Emits the colors of the first provider, or null for an empty list.
            17 -> collector.emit((value as ImmutableList<Provider>).firstOrNull()?.colors)
            18 -> {
                val theme = value as ProviderTheme
                AppDefaultColors.Default
                collector.emit(value.toColorPair())
            }

            19 -> {
                // Throws CancellationException when the collecting coroutine has been cancelled,
                // so a cancelled collection stops before this value is forwarded.
                coroutineContext.ensureActive()
                collector.emit(value)
            }

            // The value is itself a flow. Its elements are flattened into the collector, and this
            // emit does not return until that inner flow finishes.
            20 -> emitFlow(value as Flow<Any?>)

            21 -> {
                // Nulls are dropped rather than forwarded.
                if (value != null) {
                    collector.emit(value)
                }
            }

            22 -> {
                // Converts every station and cluster in the response. For example, chargePoints
                // with availableCount 2 and totalCount 6 become ChargePointCounts(2, 6), and each
                // coordinate pair passes through toModel. An empty response gives empty station
                // and cluster lists.
                collector.emit(
                    Stations(
                        stations = ListFactory.toPersistentList((value as ChargeStationsClustersResponseDto).chargeStations.map { s ->
                            Station(
                                stationId = StationId(s.stationId.value),
                                coordinates = Coordinates(
                                    latitude = s.coordinates.latitude.toModel(),
                                    longitude = s.coordinates.longitude.toModel()
                                ),
                                openingState = s.openingState.toStatusModel(),
                                liveStatus = s.liveStatus.toAvailabilityModel(),
                                roaming = s.roaming,
                                hasReducedPrice = s.hasReducedPrice,
                                chargePointCounts = ChargePointCounts(
                                    s.chargePoints.availableCount,
                                    s.chargePoints.totalCount
                                ),
                            )
                        }),
                        clusters = ListFactory.toPersistentList((value as ChargeStationsClustersResponseDto).clusters.map { c ->
                            Cluster(
                                id = ClusterId(c.id),
                                count = c.count,
                                coordinates = Coordinates(
                                    latitude = c.markerLocation.latitude.toModel(),
                                    longitude = c.markerLocation.longitude.toModel()
                                )
                            )
                        })
                    )
                )
            }

            23 -> {
                // Copies the profile's customers into a persistent list.
                collector.emit(
                    ListFactory.toPersistentList((value as Profile).customers)
                )
            }

            24 -> {
                // Maps the transaction response to transaction details.
                collector.emit(
                    (value as TransactionDetailsResponseDto).toTransactionDetails()
                )
            }

            25 -> {
                // Uses the same mapping as mode 24.
                collector.emit(
                    (value as TransactionDetailsResponseDto).toTransactionDetails()
                )
            }

            26 -> {
                collector.emit((value as ZallaRoDto).toZallaRo())
            }

            27 -> {
                // Wraps the downstream flow with start and completion actions of the cached data
                collector.emit(
                    (value as MulticastedPagingData<Any>).asPagingData()
                )
            }

            28 -> {
                // Only the second component is used. For example, Pair("a", 5) emits 5, while
                // Pair("a", null) emits nothing.
                val second = (value as Pair<*, *>).second
                if (second != null) {
                    collector.emit(second)
                }
            }

            else -> {
                // Maps each provider entity to its record model in order and emits the result as a
                // persistent list.
                collector.emit(ListFactory.toPersistentList((value as List<ProviderEntity>).map { p ->
                    p.toRecordModel()
                }))
            }
        }

    }
}

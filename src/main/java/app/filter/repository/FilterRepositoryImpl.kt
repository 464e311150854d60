/*
 * Keeps one filter's settings in a MutableStateFlow, loads the stored entity into it once at
 * start, and writes every later state back through the DAO. Both coroutines run in a private child
 * scope, so destroy stops this repository's work without touching the app scope. Loading maps the
 * stored enums (PlugKind, CurrentKind, SpeedFilter, PaymentOption) to their domain counterparts,
 * and persisting maps them back. The setters only change the state through update, and the
 * persisting collector picks those changes up, so callers never write to storage directly.
 */
package app.filter.repository

import android.icu.util.Currency
import app.fenrelio.CardInfo
import app.fenrelio.Filter
import app.filter.repository.FilterRepository
import app.fenrelio.FilteredOperator
import app.fenrelio.MaxKWHPrice
import app.charging4.BdewId
import app.charging4.ChargingCurrent
import app.charging4.ChargingSpeed
import app.charging4.PlugType
import app.filter5.CurrentKind
import app.filter5.FilterEntity
import app.filter5.PaymentOption
import app.filterstore.PlugKind
import app.filter5.SpeedFilter
import app.filterdao.FilterDao
import de.syletec.ladeapp.features.filter.impl.database.model.FilterDb
import de.syletec.ladeapp.features.filter.impl.database.model.MaxKWHPriceDb
import de.syletec.ladeapp.features.filter.impl.database.model.OperatorDb
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update

class FilterRepositoryImpl(
    appCoroutineScope: CoroutineScope,
    private val filterSource: FilterDao,
    private val filterId: String,
) : FilterRepository {

    /**
     * The SupervisorJob is a child of the app scope's Job: cancelling the app scope also cancels
     * this scope, but cancelling this scope leaves the app scope running, and a failure in one
     * launched coroutine does not cancel the other.
     */
    private val scope = appCoroutineScope + SupervisorJob(appCoroutineScope.coroutineContext[Job])

    /**
     * Starts as a default Filter holding only the id until the loader publishes the stored values.
     */
    val state = MutableStateFlow(Filter(filterId = filterId))

    override val stateFlow: StateFlow<Filter> = state.asStateFlow()

    /** Stops loading and persisting this filter (the repository left the cache). */
    fun destroy() {
        // Both coroutines end, and later state changes are no longer written to storage; state
        // itself can still be read and updated.
        scope.cancel("repo was destroyed")
    }

    /**
     * scope and state are declared above this block, so they are already initialized when the
     * coroutines capture them.
     */
    init {
        scope.run {
            // Loads the stored filter and publishes it as the current state.
            launch {
                // Repeats until the state did not change between taking the snapshot and
                // publishing the loaded value.
                while (true) {

                    // Snapshot that compareAndSet compares against, so that a setter call made
                    // while the DAO read is suspended is detected.
                    val stateValue: Filter = state.value

                    // Returns null when nothing is stored for this id yet.
                    val entity: FilterEntity? = filterSource.getEntity(filterId)

                    // With no stored entity, the result is a default Filter carrying only the id.
                    val newValue: Filter = if (entity == null) {
                        Filter(
                            filterId = filterId
                        )
                    } else {
                        // Stored settings of the entity; their field names mostly match Filter,
                        // except kwhPriceOnly, which feeds noTimePrice.
                        val e = entity.filter
                        Filter(
                            filterId = entity.filterId,
                            chargePointPlugTypes = e.chargePointPlugTypes?.map {
                                // This when lists every PlugKind and has no else branch, so adding
                                // a stored plug kind stops compilation here until it is mapped.
                                when (it) {
                                    PlugKind.CHADEMO -> PlugType.CHADEMO
                                    PlugKind.TYPE_1 -> PlugType.TYPE_1
                                    PlugKind.CCS -> PlugType.CCS
                                    PlugKind.TYPE_2 -> PlugType.TYPE_2
                                    PlugKind.SCHUKO_SOCKET -> PlugType.SCHUKO_SOCKET
                                }
                            }?.toImmutableList(),
                            current = when (e.current) {
                                CurrentKind.AC -> ChargingCurrent.AC
                                CurrentKind.DC -> ChargingCurrent.DC
                                null -> null
                            },
                            powerInterval = when (e.powerInterval) {
                                SpeedFilter.NORMAL -> ChargingSpeed.NORMAL
                                SpeedFilter.FAST -> ChargingSpeed.FAST
                                SpeedFilter.ULTRA_FAST -> ChargingSpeed.ULTRA_FAST
                                null -> null
                            },
                            adhocPaymentMethods = e.adhocPaymentMethods?.map {
                                when (it) {
                                    PaymentOption.CREDIT_CARD -> CardInfo.CREDIT_CARD
                                    PaymentOption.PAYPAL -> CardInfo.PAYPAL
                                }
                            }?.toImmutableList(),
                            appChargingPossible = e.appChargingPossible,
                            openAtDateTime = e.openAtDateTime,
                            freeSpotsOnly = e.freeSpotsOnly,
                            chargeViaAppOnly = e.chargeViaAppOnly,
                            reducedPrice = e.reducedPrice,
                            maxKWHPrice = e.maxKWHPrice.let {

                                // The currency is rebuilt from the stored ISO code, for example
                                // "EUR" becomes the euro Currency.
                                MaxKWHPrice(
                                    isActive = it.isActive,
                                    amount = it.amount,
                                    currency = Currency.getInstance(it.currencyIsoCode),
                                )
                            },
                            noTimePrice = e.kwhPriceOnly,
                            inNetworkOnly = e.inNetworkOnly,
                            myProviders = e.myProviders?.map { BdewId(it) }?.toImmutableList(),
                            accessible = e.accessible,
                            noRestrictions = e.noRestrictions,
                            carSharing = e.carSharing,
                            operators = e.operators?.map { FilteredOperator(BdewId(it.bdewId), it.name) }?.toImmutableList(),
                        )
                    }

                    // Compares by equality. Example: if setPrimaryFlag(true) ran while getEntity
                    // was suspended, state no longer equals stateValue, the set fails, and the
                    // loop reads the entity again.
                    if (state.compareAndSet(
                            expect = stateValue,
                            update = newValue
                        )
                    ) {
                        // The loader runs only until one publish succeeds; after that only the
                        // persisting coroutine stays active.
                        break
                    }
                }
            }

            // Persists every later change of the filter state.
            launch {
                // drop(1) skips the value that is current when collection starts, so that value is
                // not written back. Because StateFlow conflates, quick successive updates may
                // reach this collector only as the latest one.
                state.drop(1).collect {
                    val filterDb = FilterDb(
                        chargePointPlugTypes = it.chargePointPlugTypes?.map {
                            when (it) {
                                PlugType.CHADEMO -> PlugKind.CHADEMO
                                PlugType.TYPE_1 -> PlugKind.TYPE_1
                                PlugType.CCS -> PlugKind.CCS
                                PlugType.TYPE_2 -> PlugKind.TYPE_2
                                PlugType.SCHUKO_SOCKET -> PlugKind.SCHUKO_SOCKET
                                // OTHER and UNKNOWN have no stored counterpart, so a state holding
                                // either of them throws here, inside the persisting coroutine.
                                PlugType.OTHER -> throw IllegalArgumentException("Plug type 'OTHER' not supported here")
                                PlugType.UNKNOWN -> throw IllegalArgumentException("Plug type 'UNKNOWN' not supported here")
                            }
                        },
                        current = it.current?.let {
                            when (it) {
                                ChargingCurrent.AC -> CurrentKind.AC
                                ChargingCurrent.DC -> CurrentKind.DC
                            }
                        },
                        powerInterval = it.powerInterval?.let {
                            when (it) {
                                ChargingSpeed.NORMAL -> SpeedFilter.NORMAL
                                ChargingSpeed.FAST -> SpeedFilter.FAST
                                ChargingSpeed.ULTRA_FAST -> SpeedFilter.ULTRA_FAST
                            }
                        },
                        adhocPaymentMethods = it.adhocPaymentMethods?.map {
                            when (it) {
                                CardInfo.CREDIT_CARD -> PaymentOption.CREDIT_CARD
                                CardInfo.PAYPAL -> PaymentOption.PAYPAL
                            }
                        },
                        appChargingPossible = it.appChargingPossible,
                        openAtDateTime = it.openAtDateTime,
                        freeSpotsOnly = it.freeSpotsOnly,
                        chargeViaAppOnly = it.chargeViaAppOnly,
                        reducedPrice = it.reducedPrice,
                        maxKWHPrice = it.maxKWHPrice.let {
                            MaxKWHPriceDb(
                                it.isActive,
                                it.amount,
                                it.currency.currencyCode
                            )
                        },
                        kwhPriceOnly = it.noTimePrice,
                        inNetworkOnly = it.inNetworkOnly,
                        myProviders = it.myProviders?.map { it.value },
                        accessible = it.accessible,
                        noRestrictions = it.noRestrictions,
                        carSharing = it.carSharing,
                        operators = it.operators?.map { OperatorDb(it.bdewId.value, it.name) }
                    )
                    // The entity key comes from the state's filterId, not from the constructor
                    // argument.
                    val filterEntity = FilterEntity(it.filterId, filterDb)
                    filterSource.setEntity(filterEntity)
                }
            }
        }
    }

    /**
     * Only freeSpotsOnly changes. Passing null stores null, distinct from false.
     */
    override fun setPrimaryFlag(b: Boolean?) {
        state.update {
            it.copy(freeSpotsOnly = b)
        }
    }

    /**
     * Only inNetworkOnly changes. Passing null stores null, distinct from false.
     */
    override fun setSecondaryFlag(b: Boolean?) {
        state.update {
            it.copy(inNetworkOnly = b)
        }
    }

    override fun setChargingSpeed(chargingSpeed: ChargingSpeed?) {

        // A null speed removes the power interval, which then maps to a null stored powerInterval.
        state.update {
            it.copy(powerInterval = chargingSpeed)
        }
    }

    /**
     * Resets the filter to its defaults, keeping only the amount of the max kWh price.
     */
    override fun roundMaxPrice() {
        // isActive and currency take MaxKWHPrice's default values, and filterId comes from the
        // constructor rather than from the current state.
        state.update {
            Filter(
                filterId = filterId,
                maxKWHPrice = MaxKWHPrice(amount = it.maxKWHPrice.amount),
            )
        }
    }

}

/*
 * Tests a repository that reads one filter row per id from an in-memory Room database, exposes it
 * on stateFlow as the domain Filter, and writes later changes back through the same DAO. Each test
 * stores a row first, then builds the repository, so that the repository's first load finds the
 * row. Each test then waits through ready before it acts. All repositories in a test share one
 * scope, which is cancelled and joined before the database closes.
 */
package app.filter.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.TestBackend
import app.charging4.BdewId
import app.charging4.ChargingCurrent
import app.charging4.ChargingSpeed
import app.charging4.PlugType
import app.fenrelio.CardInfo
import app.fenrelio.Filter
import app.fenrelio.FilteredOperator
import app.fenrelio.MaxKWHPrice
import app.filter.FilterDaoAdapter
import app.filter5.CurrentKind
import app.filter5.FilterEntity
import app.filter5.PaymentOption
import app.filter5.SpeedFilter
import app.filterstore.PlugKind
import de.syletec.ladeapp.features.filter.impl.database.FilterDatabase
import de.syletec.ladeapp.features.filter.impl.database.model.FilterDb
import de.syletec.ladeapp.features.filter.impl.database.model.MaxKWHPriceDb
import de.syletec.ladeapp.features.filter.impl.database.model.OperatorDb
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The map filter, kept on the device per filter id ("adhoc" for guests, "contract" for users). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterRepositoryImplTest {
    /**
     * Room gets this converter instance from the builder rather than creating one itself; it is
     * built with the test backend's Moshi.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        FilterDatabase::class.java,
    ).addTypeConverter(FilterDaoAdapter(TestBackend.appMoshi())).build()
    private val dao = database.filterDao()
    /**
     * SupervisorJob keeps one failing repository coroutine from cancelling the others, and
     * Dispatchers.IO runs DAO work off the blocked test thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The arguments are positional. By the mapping the second test checks, the true in seventh
     * place is freeSpotsOnly, which a reset must clear, while the price amount 0.49 must survive.
     */
    private val stored = FilterDb(
        listOf(PlugKind.CCS), null, SpeedFilter.FAST, null, null, null, true, null, null,
        MaxKWHPriceDb(true, BigDecimal("0.49"), "EUR"), null, null, null, null, null, null, null,
    )
    private lateinit var repository: FilterRepositoryImpl

    @Before
    fun loadStoredFilter() = runBlocking {
        // Stored before the repository exists, so the repository's first load reads this row and
        // not an empty one.
        dao.setEntity(FilterEntity("adhoc", stored))
        repository = FilterRepositoryImpl(scope, dao, "adhoc")
        // A non-null powerInterval shows that the stored FAST has arrived, and not a state from
        // before the load.
        repository.ready { it.powerInterval != null }
        // runBlocking returns its last value, and JUnit 4 needs a void @Before method, so the
        // Filter from ready is replaced by Unit.
        Unit
    }

    /** Waits for the stored filter, then for the writer that stores each later change (it skips the value it starts on). */
    private suspend fun FilterRepositoryImpl.ready(loaded: (Filter) -> Boolean): Filter = withTimeout(10_000) {
        // The 10-second timeout fails the test instead of hanging if the row never loads or
        // nothing ever subscribes to state.
        stateFlow.first(loaded).also { state.subscriptionCount.first { it > 0 } }
    }

    @After
    fun close() {
        // Joining the repository coroutines first keeps a pending write from reaching a closed
        // database.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
    }

    @Test
    fun resetKeepsOnlyTheAmountOfTheMaximumPrice() {
        // The state is read right after this call returns, so the reset must update stateFlow
        // synchronously.
        repository.roundMaxPrice()

        val reset = repository.stateFlow.value
        assertNull(reset.powerInterval)
        assertNull(reset.freeSpotsOnly)
        // The expected price is built from the amount alone, so its other fields must be at their
        // defaults.
        assertEquals(MaxKWHPrice(amount = BigDecimal("0.49")), reset.maxKWHPrice)
    }

    /** Every stored field is shown under its own name and written back unchanged with a later change. */
    @Test
    fun everyStoredFieldIsLoadedUnderItsOwnNameAndStoredAgainUnchanged() = runBlocking {
        // Every field gets a distinct non-default value. The nullable booleans run true, null,
        // false, and so on, so any two neighbours that were swapped on loading would fail the
        // check.
        val full = FilterDb(
            listOf(PlugKind.TYPE_2, PlugKind.CHADEMO), CurrentKind.DC, SpeedFilter.NORMAL, listOf(PaymentOption.PAYPAL),
            true, null, false, true, null, MaxKWHPriceDb(false, BigDecimal("0.59"), "EUR"), false, true,
            listOf("DE*ABC"), null, false, true, listOf(OperatorDb("DE*XYZ", "Stadtwerke")),
        )
        dao.setEntity(FilterEntity("contract", full))
        val contract = FilterRepositoryImpl(scope, dao, "contract")
        // The stored DC current marks the loaded state.
        val loaded = contract.ready { it.current != null }

        assertEquals(listOf(PlugType.TYPE_2, PlugType.CHADEMO), loaded.chargePointPlugTypes)
        assertEquals(ChargingCurrent.DC, loaded.current)
        assertEquals(ChargingSpeed.NORMAL, loaded.powerInterval)
        assertEquals(MaxKWHPrice(false, BigDecimal("0.59")), loaded.maxKWHPrice)
        assertEquals(listOf(CardInfo.PAYPAL), loaded.adhocPaymentMethods)
        assertEquals(
            listOf(true, null, false, true, null, false, true, null, false, true),
            with(loaded) {
                // Listed in FilterDb order: positions 5 to 9, 11, 12 and 14 to 16.
                listOf(appChargingPossible, openAtDateTime, freeSpotsOnly, chargeViaAppOnly, reducedPrice, noTimePrice, inNetworkOnly, accessible, noRestrictions, carSharing)
            },
        )
        assertEquals(listOf(BdewId("DE*ABC")), loaded.myProviders)
        assertEquals(listOf(FilteredOperator(BdewId("DE*XYZ"), "Stadtwerke")), loaded.operators)

        contract.setChargingSpeed(ChargingSpeed.ULTRA_FAST)

        // This polls every 10 ms until the stored row equals full with only the speed changed.
        // Equality also needs the row's EUR currency, which MaxKWHPrice at the check above does
        // not carry, to come back unchanged.
        withTimeout(10_000) { while (dao.getEntity("contract")!!.filter != full.copy(powerInterval = SpeedFilter.ULTRA_FAST)) delay(10) }
    }
}

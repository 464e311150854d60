package app.filter.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.TestBackend
import app.charging4.ChargingSpeed
import app.charging4.PlugType
import app.fenrelio.MaxKWHPrice
import app.filter.FilterDaoAdapter
import app.filter5.FilterEntity
import app.filter5.SpeedFilter
import app.filterstore.PlugKind
import de.syletec.ladeapp.features.filter.impl.database.FilterDatabase
import de.syletec.ladeapp.features.filter.impl.database.model.FilterDb
import de.syletec.ladeapp.features.filter.impl.database.model.MaxKWHPriceDb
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

/** J48: the map filter, kept on the device per filter id ("adhoc" for guests, "contract" for users). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterRepositoryImplTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        FilterDatabase::class.java,
    ).addTypeConverter(FilterDaoAdapter(TestBackend.appMoshi())).build()
    private val dao = database.filterDao()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val stored = FilterDb(
        listOf(PlugKind.CCS), null, SpeedFilter.FAST, null, null, null, true, null, null,
        MaxKWHPriceDb(true, BigDecimal("0.49"), "EUR"), null, null, null, null, null, null, null,
    )
    private lateinit var repository: FilterRepositoryImpl

    @Before
    fun loadStoredFilter() = runBlocking {
        dao.setEntity(FilterEntity("adhoc", stored))
        repository = FilterRepositoryImpl(scope, dao, "adhoc")
        withTimeout(10_000) { repository.stateFlow.first { it.powerInterval != null } }
        Unit
    }

    @After
    fun close() {
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        database.close()
    }

    @Test
    fun storedFilterIsShownAndAChangeIsStoredAgain() = runBlocking {
        val loaded = repository.stateFlow.value
        assertEquals(listOf(PlugType.CCS), loaded.chargePointPlugTypes)
        assertEquals(ChargingSpeed.FAST, loaded.powerInterval)
        assertEquals(MaxKWHPrice(true, BigDecimal("0.49")), loaded.maxKWHPrice)

        repository.setPrimaryFlag(false)

        withTimeout(10_000) { while (dao.getEntity("adhoc")!!.filter != stored.copy(freeSpotsOnly = false)) delay(10) }
    }

    @Test
    fun resetKeepsOnlyTheAmountOfTheMaximumPrice() {
        repository.roundMaxPrice()

        val reset = repository.stateFlow.value
        assertNull(reset.powerInterval)
        assertNull(reset.freeSpotsOnly)
        assertEquals(MaxKWHPrice(amount = BigDecimal("0.49")), reset.maxKWHPrice)
    }
}

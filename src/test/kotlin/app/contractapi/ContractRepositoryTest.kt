/*
 * Checks that ContractRepository.fetchContract turns the stored payment info of an operator into a
 * PaymentInfo. Two rows for the same operator id are saved through the DAO of an in-memory Room
 * database, and the later one must come back. An operator with no saved row yields null.
 */
package app.contractapi

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.charging4.OperatorId
import app.charging4.PayoneUserId
import app.charging4.PaymentMethod
import app.payment.PaymentInfoEntity
import de.syletec.ladeapp.features.payment.impl.database.PaymentInfoDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.PaymentInfo

/** A guest's payment method is remembered per station operator for the next ad-hoc charge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractRepositoryTest {
    /**
     * Each test instance gets its own in-memory database, which close() shuts after the test.
     * Main-thread queries are allowed because the test calls the DAO directly inside runBlocking.
     */
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        PaymentInfoDatabase::class.java,
    ).allowMainThreadQueries().build()
    private val dao = database.paymentInfoDao()
    private val repository = ContractRepository(dao)

    @After
    fun close() = database.close()

    @Test
    fun laterPaymentOfAnOperatorReplacesTheEarlierOne() = runBlocking {
        dao.savePaymentInfo(PaymentInfoEntity("DESWN", 100000001L, PaymentMethod.PAYPAL, null))
        // This row uses the same operator id as the line above, and the expected result below is
        // built from this second row.
        dao.savePaymentInfo(PaymentInfoEntity("DESWN", 100000002L, PaymentMethod.CREDIT_CARD, "************3456"))

        assertEquals(
            PaymentInfo(OperatorId("DESWN"), PayoneUserId(100000002L), "************3456", PaymentMethod.CREDIT_CARD),
            repository.fetchContract("DESWN"),
        )
        assertNull(repository.fetchContract("DEESD"))
    }
}

/*
 * Parses a transaction response whose type, billing status and price status hold values outside
 * what the app knows, and checks that TransactionMapper.toTransaction still builds a transaction
 * from it. The type and billing status fall back to UNKNOWN, the price status comes out null, and
 * the creation time keeps its +02:00 offset.
 */
package app.ui2

import app.api.TestBackend
import app.charging4.BillingStatus
import app.charging4.TransactionType
import de.syletec.ladeapp.apimodel.model.TransactionResponseDto
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Transactions as the lists show them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionMapperTest {
    @Test
    fun transactionWithValuesTheAppDoesNotKnowYetIsStillListed() {
        // The negative total gross price is parsed along with the rest but is not checked.
        val dto = TestBackend.appMoshi().adapter(TransactionResponseDto::class.java).fromJson(
            """{"id":"7a5c-1","type":"LOYALTY_BONUS","createdDateTime":"2025-05-01T08:30:00+02:00",
               "billingStatus":"IN_DISPUTE","priceStatus":"ESTIMATED","totalGrossPrice":{"currency":"EUR","value":-2.5}}""",
        )!!

        val transaction = TransactionMapper.toTransaction(dto)

        assertEquals(TransactionType.UNKNOWN, transaction.type)
        assertEquals(BillingStatus.UNKNOWN, transaction.billingStatus)
        // Unlike type and billing status, an unknown price status is expected to be null, not
        // UNKNOWN.
        assertNull(transaction.priceStatus)
        assertEquals(OffsetDateTime.parse("2025-05-01T08:30:00+02:00"), transaction.createdDateTime)
    }
}

package app.holder2

import app.api.TestBackend
import app.api3.ContractApi
import app.charging4.Address
import app.charging4.ContractPaymentData
import app.charging4.Country
import app.charging4.CreateContractAddress
import app.charging4.CreateCustomer
import app.charging4.CreateUser
import app.charging4.PaymentMethod
import app.charging4.Salutation
import app.network.errors.ClientError
import de.syletec.ladeapp.model.CustomerType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J35: registering a new user together with the first contract. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewUserContractCreatorTest {
    @get:Rule
    val backend = TestBackend()
    private val creator = NewUserContractCreator(backend.api<ContractApi>())
    private val success = "ladeapp://registration/confirmation/success"

    private fun register(email: String, method: PaymentMethod, iban: String?) = runBlocking {
        creator.createContract(
            "9a7e0000-0000-4000-8000-000000000001",
            "0ffe0000-0000-4000-8000-000000000001",
            CreateUser(email, CreateCustomer(CustomerType.PRIVATE, null, false), "Erika", "Muster", Salutation.MRS),
            2,
            ContractPaymentData(method, null, iban, success, "ladeapp://registration/confirmation/cancel",
                "ladeapp://registration/confirmation/paymenterror"),
            CreateContractAddress(Salutation.MRS, "Erika", "Muster", Address("Trankgasse", "7", "Köln", "50667", Country.DE), null, null),
            null,
        )
    }

    @Test
    fun directDebitRegistrationReturnsStraightToTheConfirmation() {
        assertEquals(success, register("erika@example.org", PaymentMethod.SEPA, "DE89 3704 0044 0532 0130 00").redirectUrl)
    }

    @Test
    fun paypalGoesToThePaymentPageAndATakenEmailIsRefused() {
        assertTrue(register("erika@example.org", PaymentMethod.PAYPAL, null).redirectUrl.startsWith(backend.backend.rootUrl + "payment/"))

        val refused = runCatching { register("ERIKA@example.org", PaymentMethod.PAYPAL, null) }.exceptionOrNull() as ClientError
        assertEquals(409, refused.statusCode)
        assertEquals("E_EMAIL_ALREADY_IN_USE", refused.messageId)
    }
}

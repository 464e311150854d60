/*
 * Holds a customer's account record (provider, type, status, version, contact and company data,
 * the email-change and card-order URLs, and the documents still awaiting acceptance) along with
 * fixed sample customers. The two base samples differ in provider, type, phone number and company.
 * The inactive samples copy the private sample, changing only id and status.
 */
package app.charging4

import app.ui3.ListFactory
import de.syletec.ladeapp.model.CustomerType

data class Customer(

    val id: String,
    val provider: Provider,
    val type: CustomerType,
    val status: CustomerStatus,
    val version: Int,
    val phoneNumber: String?,
    val company: CompanyInfo?,
    val changeEmailUrl: String,
    val orderCardUrl: String,
    val pendingDocumentAcceptances: List<DocumentToAccept>

) {

    companion object {

        /**
         * The commercial sample carries company info and one pending terms-of-service document, so
         * screens using it show both a company and an outstanding acceptance.
         */
        val COMMERCIAL_SAMPLE = Customer(
            id = "1",
            provider = Provider.LAZY_ONE.value,
            type = CustomerType.COMMERCIAL,
            status = CustomerStatus.ACTIVE,
            version = 1,
            phoneNumber = "+123456789",
            company = CompanyInfo.DEFAULT,
            changeEmailUrl = "https://example.com/change-email",
            orderCardUrl = "https://example.com/order-card",
            pendingDocumentAcceptances = ListFactory.listOf(
                DocumentToAccept.TERMS_OF_SERVICE_DOCUMENT
            ),
        )

        /**
         * The private sample has no company and an empty pending list. Companion properties
         * initialise top to bottom, so it must stay above the two copies made from it, or they
         * would copy a not-yet-set value.
         */
        val PRIVATE_SAMPLE = Customer(
            id = "2",
            provider = Provider.LAZY_TWO.value,
            type = CustomerType.PRIVATE,
            status = CustomerStatus.ACTIVE,
            version = 2,
            phoneNumber = "+1234567890",
            company = null,
            changeEmailUrl = "https://example.com/change-email",
            orderCardUrl = "https://example.com/order-card",
            pendingDocumentAcceptances = listOf()
        )

        /** The default sample: the commercial customer. */
        val SAMPLE: Customer get() = COMMERCIAL_SAMPLE

        /** A customer whose account the provider blocked. */
        val INACTIVE_CUSTOMER = PRIVATE_SAMPLE.copy(id = "3", status = CustomerStatus.BLOCKED)

        /** A customer archived once its time window had passed. */
        val INACTIVE_DUE_TIME_WINDOW = PRIVATE_SAMPLE.copy(id = "4", status = CustomerStatus.ARCHIVED)
    }
}

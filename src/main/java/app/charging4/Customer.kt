package app.charging4

import app.ui2.VectorIcons
import app.ui3.ListFactory
import de.syletec.ladeapp.model.CustomerType

/**
 * phoneNumber and company are the only optional fields, and the URLs are required.
 */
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
         * Has company info and one pending document, unlike PRIVATE_SAMPLE, so both cases are
         * covered.
         */
        val COMMERCIAL_SAMPLE = Customer(
            id = "1",
            provider = VectorIcons.SMALL_TEXT_STYLE,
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
         * company is null and pendingDocumentAcceptances is empty, the opposite of
         * COMMERCIAL_SAMPLE on both fields.
         */
        val PRIVATE_SAMPLE = Customer(
            id = "2",
            provider = VectorIcons.LARGE_TEXT_STYLE,
            type = CustomerType.PRIVATE,
            status = CustomerStatus.ACTIVE,
            version = 2,
            phoneNumber = "+1234567890",
            company = null,
            changeEmailUrl = "https://example.com/change-email",
            orderCardUrl = "https://example.com/order-card",
            pendingDocumentAcceptances = listOf()
        )
    }
}

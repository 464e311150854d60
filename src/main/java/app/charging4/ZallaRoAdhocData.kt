/*
 * Groups ad-hoc payment and customer fields: tariff, name, country, email, the times the terms and
 * the data policy were accepted, a masked card, the payment method, a transaction id and a
 * reference.
 */
package app.charging4

import java.time.OffsetDateTime

data class ZallaRoAdhocData(
    val tariffId: String?,
    val lastName: String?,
    val firstName: String?,
    val country: Country?,
    val email: String?,
    val acceptedTermsAndConditionsDateTime: OffsetDateTime?,
    val acceptedDataPolicyDateTime: OffsetDateTime?,
    val maskedCreditCard: String?,
    val paymentMethod: PaymentMethod?,
    val txId: Long?,
    val reference: String?
) {


    companion object {
        /**
         * Every field is nullable, so readers must cope with any of them missing, but SAMPLE fills
         * them all. Both acceptance times come from now() when the companion loads.
         */
        val SAMPLE = ZallaRoAdhocData(
            tariffId = "tariffId",
            lastName = "lastName",
            firstName = "firstName",
            email = "email@email.com",
            country = Country.AT,
            acceptedTermsAndConditionsDateTime = OffsetDateTime.now(),
            acceptedDataPolicyDateTime = OffsetDateTime.now(),
            maskedCreditCard = "maskedCreditCard",
            paymentMethod = PaymentMethod.CREDIT_CARD,
            txId = 123456789L,
            reference = "reference"
        )
    }
}

/*
 * Carries the payment choice for a contract as a value type: the method, optional card settings or
 * IBAN, and three return URLs. toString routes the IBAN through Iban.formatValue instead of
 * printing it raw.
 */
package app.charging4

class ContractPaymentData(
    val paymentMethod: PaymentMethod,
    val creditCardSettings: CreditCardSettings?,
    val iban: String?,
    val successUrl: String,
    val cancelUrl: String,
    val errorUrl: String,
) {

    /**
     * Compares all six fields, URLs included. The same method and IBAN with a different success
     * URL therefore make a different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractPaymentData) return false

        if (paymentMethod != other.paymentMethod) return false
        if (creditCardSettings != other.creditCardSettings) return false
        if (iban != other.iban) return false
        if (successUrl != other.successUrl) return false
        if (cancelUrl != other.cancelUrl) return false
        if (errorUrl != other.errorUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentMethod.hashCode()
        result = 31 * result + (creditCardSettings?.hashCode() ?: 0)
        result = 31 * result + (iban?.hashCode() ?: 0)
        result = 31 * result + successUrl.hashCode()
        result = 31 * result + cancelUrl.hashCode()
        result = 31 * result + errorUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContractPaymentData(" +
                "paymentMethod=$paymentMethod, " +
                "creditCardSettings=$creditCardSettings, " +
                "iban=${iban?.let { Iban.formatValue(it) }}, " +
                "successUrl=$successUrl, " +
                "cancelUrl=$cancelUrl, " +
                "errorUrl=$errorUrl" +
                ")"
    }

}

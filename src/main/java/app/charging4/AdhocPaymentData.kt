/*
 * Pairs a payment method with success, cancel and error redirect URLs, plus optional card and
 * recurring details.
 */
package app.charging4

data class AdhocPaymentData(
    val paymentMethod: PaymentMethod,
    val redirectSuccessUrl: String,
    val redirectCancelUrl: String,
    val redirectErrorUrl: String,
    val pseudoCardPan: String?,
    // May be null
    val description: String? = null,
    val payoneUserId: Long?,
    val recurring: Boolean?,
)

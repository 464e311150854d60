/*
 * Models a billing transaction with an id, a type, a creation time and an optional provider id,
 * gross price, billing status and price status. The companion holds four filled instances, and
 * each one uses a different type, billing status and price status.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal
import java.time.OffsetDateTime

data class Transaction(
    val id: String,
    val providerId: String?,
    val type: TransactionType,
    val totalGrossPrice: ComposeRequestState?,
    val createdDateTime: OffsetDateTime,
    val billingStatus: BillingStatus?,
    val priceStatus: PriceStatus?,
) {

    /**
     * OffsetDateTime.now() runs once, when the companion is initialised. Every sample therefore
     * keeps that moment instead of reading the current time on each access.
     */
    companion object {
        /**
         * Here and in the next two samples, providerId repeats the id. Each sample's price comes
         * from BigDecimal.TEN through toPriceFromDecimal.
         */
        val SAMPLE1 = Transaction(
            id = "DELND-LC99Q008449",
            providerId = "DELND-LC99Q008449",
            type = TransactionType.CHARGING_SESSIONS,
            totalGrossPrice = BigDecimal.TEN.toPriceFromDecimal(),
            createdDateTime = OffsetDateTime.now(),
            billingStatus = BillingStatus.PENDING,
            priceStatus = PriceStatus.NOT_CALCULATED_YET ,
        )

        val SAMPLE2 = Transaction(
            id = "DELND-LC99Q008442",
            providerId = "DELND-LC99Q008442",
            type = TransactionType.SETUP_FEE,
            totalGrossPrice = BigDecimal.TEN.toPriceFromDecimal(),
            createdDateTime = OffsetDateTime.now(),
            billingStatus = BillingStatus.REFUNDED,
            priceStatus = PriceStatus.BELOW_THRESHOLD,
        )

        val SAMPLE3 = Transaction(
            id = "DELND-LC99Q008443",
            providerId = "DELND-LC99Q008443",
            type = TransactionType.ORDER_FEE,
            totalGrossPrice = BigDecimal.TEN.toPriceFromDecimal(),
            createdDateTime = OffsetDateTime.now(),
            billingStatus = BillingStatus.SETTLED,
            priceStatus = PriceStatus.CALCULATED,
        )

        /**
         * This is the only sample with a null providerId, so it covers the nullable case.
         */
        val SAMPLE4 = Transaction(
            id = "DELND-LC99Q008444",
            providerId = null,
            type = TransactionType.MONTHLY_CHARGING_CARD_FEE,
            totalGrossPrice = BigDecimal.TEN.toPriceFromDecimal(),
            createdDateTime = OffsetDateTime.now(),
            billingStatus = BillingStatus.ANNULLED,
            priceStatus = PriceStatus.NEGATIVE_COST,
        )
    }
}

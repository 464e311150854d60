package app.ui2

import app.charging4.BillingStatus
import app.api.enums.SettlementStatus

/**
 * Mapper for converting API payment status enums to domain entities
 */

/**
 * Convert SettlementStatus from API to BillingStatus domain entity
 */
fun SettlementStatus.toPaymentStatus(): BillingStatus {
    // One-to-one mapping. An unrecognised API value arrives as UNKNOWN_API_VALUE and becomes
    // BillingStatus.UNKNOWN. The when is exhaustive, so a new constant must be mapped before this
    // compiles.
    return when (this) {
        SettlementStatus.SKIPPED -> BillingStatus.SKIPPED
        SettlementStatus.PENDING -> BillingStatus.PENDING
        SettlementStatus.SETTLED -> BillingStatus.SETTLED
        SettlementStatus.REFUNDED -> BillingStatus.REFUNDED
        SettlementStatus.ANNULLED -> BillingStatus.ANNULLED
        SettlementStatus.NOT_SETTLED -> BillingStatus.NOT_SETTLED
        SettlementStatus.COMPLETED -> BillingStatus.COMPLETED
        SettlementStatus.CANCELLED -> BillingStatus.CANCELLED
        SettlementStatus.UNKNOWN_API_VALUE -> BillingStatus.UNKNOWN
    }
}

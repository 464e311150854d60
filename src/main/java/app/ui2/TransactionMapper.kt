/*
 * Converts a transaction response DTO into the domain Transaction. Each API enum goes through its
 * own private extension with an exhaustive when, which only toTransaction calls. The DTO's
 * nullable fields stay null, and every other field is handed over positionally.
 */
package app.ui2

import app.api.enums.CalculationState
import app.api.enums.FeeType
import app.api.enums.SettlementStatus
import app.charging4.BillingStatus
import app.charging4.PriceStatus
import app.charging4.Transaction
import app.charging4.TransactionType
import de.syletec.ladeapp.apimodel.model.TransactionResponseDto

/**
 * Maps transaction list DTOs to the domain model. Values the API adds later map to UNKNOWN (type,
 * billing status) or to null (price status).
 */
object TransactionMapper {
    /**
     * Arguments are positional, so their order must match the Transaction constructor. type is
     * mapped unconditionally, while total price, billing status and price status are converted
     * only when present.
     */
    @JvmStatic
    fun toTransaction(dto: TransactionResponseDto): Transaction =
        Transaction(
            dto.id,
            dto.providerId,
            dto.type.toTransactionType(),
            dto.totalGrossPrice?.toPrice(),
            dto.createdDateTime,
            dto.billingStatus?.toBillingStatus(),
            dto.priceStatus?.toPriceStatus(),
        )

    /**
     * The when has no else branch, so a new FeeType entry will not compile until it is mapped
     * here.
     */
    private fun FeeType.toTransactionType(): TransactionType = when (this) {
        FeeType.CHARGING_SESSIONS -> TransactionType.CHARGING_SESSIONS
        FeeType.SETUP_FEE -> TransactionType.SETUP_FEE
        FeeType.ORDER_FEE -> TransactionType.ORDER_FEE
        FeeType.MONTHLY_CONTRACT_FEE -> TransactionType.MONTHLY_CONTRACT_FEE
        FeeType.MONTHLY_CHARGING_CARD_FEE -> TransactionType.MONTHLY_CHARGING_CARD_FEE
        FeeType.MONTHLY_CONTRACT_FEE_OFFSET -> TransactionType.MONTHLY_CONTRACT_FEE_OFFSET
        FeeType.MONTHLY_CHARGING_CARD_FEE_OFFSET -> TransactionType.MONTHLY_CHARGING_CARD_FEE_OFFSET
        // Unrecognized server values land in a real domain value, not null, so the row still has a
        // type.
        FeeType.UNKNOWN_API_VALUE -> TransactionType.UNKNOWN
    }

    /**
     * Exhaustive like the fee mapping: a new SettlementStatus entry has to be added here before
     * the code compiles.
     */
    private fun SettlementStatus.toBillingStatus(): BillingStatus = when (this) {
        SettlementStatus.PENDING -> BillingStatus.PENDING
        SettlementStatus.REFUNDED -> BillingStatus.REFUNDED
        SettlementStatus.ANNULLED -> BillingStatus.ANNULLED
        SettlementStatus.SKIPPED -> BillingStatus.SKIPPED
        SettlementStatus.SETTLED -> BillingStatus.SETTLED
        SettlementStatus.NOT_SETTLED -> BillingStatus.NOT_SETTLED
        SettlementStatus.COMPLETED -> BillingStatus.COMPLETED
        SettlementStatus.CANCELLED -> BillingStatus.CANCELLED
        SettlementStatus.UNKNOWN_API_VALUE -> BillingStatus.UNKNOWN
    }

    /**
     * Nullable return, so a missing priceStatus and an unrecognized one both reach Transaction as
     * null and cannot be told apart there.
     */
    private fun CalculationState.toPriceStatus(): PriceStatus? = when (this) {
        CalculationState.NOT_CALCULATED_YET -> PriceStatus.NOT_CALCULATED_YET
        CalculationState.BELOW_THRESHOLD -> PriceStatus.BELOW_THRESHOLD
        CalculationState.CALCULATED -> PriceStatus.CALCULATED
        CalculationState.NEGATIVE_COST -> PriceStatus.NEGATIVE_COST
        // This branch is the only one that yields null.
        CalculationState.UNKNOWN_API_VALUE -> null
    }
}

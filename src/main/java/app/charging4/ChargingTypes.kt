/*
 * Maps API fee types onto transaction types and lists every transaction type except UNKNOWN. The
 * class is abstract, and only its companion carries behaviour.
 */
package app.charging4

import app.api.enums.FeeType

abstract class ChargingTypes {

    companion object {

        /**
         * Keeps TransactionType declaration order and is computed once, when the companion
         * initialises.
         */
        val knownTypes = TransactionType.entries.filter {
            it != TransactionType.UNKNOWN
        }

        /**
         * The when has no else branch, so any new FeeType constant must be mapped here before this
         * compiles. UNKNOWN_API_VALUE falls back to TransactionType.UNKNOWN.
         */
        fun FeeType.toChargeType() = when (this) {
            FeeType.CHARGING_SESSIONS -> TransactionType.CHARGING_SESSIONS
            FeeType.SETUP_FEE -> TransactionType.SETUP_FEE
            FeeType.ORDER_FEE -> TransactionType.ORDER_FEE
            FeeType.MONTHLY_CONTRACT_FEE -> TransactionType.MONTHLY_CONTRACT_FEE
            FeeType.MONTHLY_CHARGING_CARD_FEE_OFFSET -> TransactionType.MONTHLY_CHARGING_CARD_FEE_OFFSET
            FeeType.MONTHLY_CHARGING_CARD_FEE -> TransactionType.MONTHLY_CHARGING_CARD_FEE
            FeeType.MONTHLY_CONTRACT_FEE_OFFSET -> TransactionType.MONTHLY_CONTRACT_FEE_OFFSET
            FeeType.UNKNOWN_API_VALUE -> TransactionType.UNKNOWN
        }

    }

}

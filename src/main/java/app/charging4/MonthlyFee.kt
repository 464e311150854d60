/*
 * Pairs a starting month with a gross price as a value type. The companion holds two preset prices
 * built from BigDecimal through toPriceFromDecimal.
 */
package app.charging4

import app.currency.ComposeRequestState
import app.ui2.toPriceFromDecimal
import java.math.BigDecimal

class MonthlyFee(
    @JvmField
    val fromMonth: Int,
    @JvmField
    val grossPrice: ComposeRequestState,
) {

    companion object {
        /**
         * Both presets are created once, on first companion access, and then shared.
         */
        val SAMPLE_PRICE = BigDecimal(100).toPriceFromDecimal()
        val NEW_PRICE = BigDecimal(200).toPriceFromDecimal()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthlyFee) return false

        if (fromMonth != other.fromMonth) return false
        if (grossPrice != other.grossPrice) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: fromMonth 3 starts the fold at 3, and the next step gives 31 * 3 +
        // grossPrice.hashCode(), which is 93 plus the price hash.
        var result = fromMonth.hashCode()
        result = 31 * result + grossPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "MonthlyFee(" +
                "fromMonth=$fromMonth, " +
                "grossPrice=$grossPrice" +
                ")"
    }

}

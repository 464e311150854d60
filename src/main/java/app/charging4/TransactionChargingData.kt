/*
 * Records one charging session as a value type: start and end times, a time span, energy charged,
 * charge point location and operator. The companion holds one shared sample.
 */
package app.charging4

import java.math.BigDecimal
import java.time.OffsetDateTime

class TransactionChargingData(
    val start: OffsetDateTime,
    val end: OffsetDateTime,
    val timeSpan: TimeSpan,
    val chargedKwh: BigDecimal,
    val chargePoint: ChargePointLocation,
    val operator: Operator,
) {

    companion object {
        /**
         * Built once, at first companion access. Start and end come from two separate now() calls,
         * so they can differ slightly. The operator is read from Operator.lazyConfig.value at that
         * moment.
         */
        val SAMPLE =
            TransactionChargingData(
                start = OffsetDateTime.now(),
                end = OffsetDateTime.now(),
                timeSpan = TimeSpan.ONE_DAY,
                chargedKwh = BigDecimal(2.45),
                chargePoint = ChargePointLocation.defaultLocation,
                operator = Operator.lazyConfig.value
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionChargingData) return false

        if (start != other.start) return false
        if (end != other.end) return false
        if (timeSpan != other.timeSpan) return false
        // BigDecimal equality also compares scale, so 2.5 and 2.50 kWh are unequal here and also
        // hash differently.
        if (chargedKwh != other.chargedKwh) return false
        if (chargePoint != other.chargePoint) return false
        if (operator != other.operator) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier fold over the same fields that equals checks, so equal
        // objects always get equal hashes.
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + timeSpan.hashCode()
        result = 31 * result + chargedKwh.hashCode()
        result = 31 * result + chargePoint.hashCode()
        result = 31 * result + operator.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransactionChargingData(" +
                "start=$start, " +
                "end=$end, " +
                "timeSpan=$timeSpan, " +
                "chargedKwh=$chargedKwh, " +
                "chargePoint=$chargePoint, " +
                "operator=$operator" +
                ")"
    }

}

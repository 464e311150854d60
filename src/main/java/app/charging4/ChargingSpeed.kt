package app.charging4

/**
 * Power class of a charge point filter, in kW: normal up to 22, fast up to 150, ultra-fast above
 * 150. [max] is null for the open upper end.
 */
enum class ChargingSpeed(@JvmField val min: Double?, @JvmField val max: Double?) {
    NORMAL(null, 22.0),
    FAST(22.0, 150.0),
    ULTRA_FAST(150.0, null),
    ;

    /** True when [power] lies above this class's upper bound, so it belongs to a faster class. */
    fun isHighPower(power: Double?): Boolean {
        val bound = max ?: return false
        return power != null && power > bound
    }
}

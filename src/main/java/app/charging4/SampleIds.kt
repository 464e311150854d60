package app.charging4

/**
 * Sample ids for Java code, which cannot build value classes itself; each comes back boxed, as the
 * lazy sample holders store it.
 */
object SampleIds {
    @JvmStatic
    fun chargePointId(value: String): Any = ChargePointId(value)

    @JvmStatic
    fun stationId(value: String): Any = StationId(value)

    @JvmStatic
    fun tariffId(value: String): Any = TariffId(value)
}

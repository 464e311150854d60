package app.charging4

/** The charging powers of the preview charge points: 22, 60 and 150 kW (ValueSupplier's ratings). */
object ChargingPower {
    val sample1: Lazy<RatingsType> = lazy { ValueSupplier(6)() as RatingsType }
    val sample2: Lazy<RatingsType> = lazy { ValueSupplier(7)() as RatingsType }
    val sample3: Lazy<RatingsType> = lazy { ValueSupplier(8)() as RatingsType }
}

package app.charging4

/**
 * The details of one charge: a contract charge ([Contract]) or an ad-hoc charge ([AdHoc]).
 */
sealed interface ChargeDetails {
    val zallaRo: ZallaRo
    val chargeStation: StationPreview
    val chargeStationAddress: Address
    val operator: Operator
    val appliedPricingBlock: Pricing?
}

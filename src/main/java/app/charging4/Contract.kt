package app.charging4

/**
 * Same ChargeDetails members as AdHoc, but billing is held as a BillingAddress instead.
 */
data class Contract(

    override val zallaRo: ZallaRo,
    override val chargeStation: StationPreview,
    override val chargeStationAddress: Address,
    override val operator: Operator,

    override val appliedPricingBlock: Pricing?,
    val provider: Provider?,
    val contractBillingAddress: BillingAddress,
) : ChargeDetails {

}

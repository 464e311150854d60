package app.charging4

/**
 * Same ChargeDetails members as Contract, but billing is held as AdhocBillingData instead.
 */
data class AdHoc(
    override val zallaRo: ZallaRo,
    override val chargeStation: StationPreview,
    override val chargeStationAddress: Address,
    override val operator: Operator,

    override val appliedPricingBlock: Pricing?,
    val provider: Provider?,
    val adhocBillingAddress: AdhocBillingData,
) : ChargeDetails {

}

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
    /** The parts under the names the API mapping uses; billing is the contract's billing address. */
    constructor(
        process: ZallaRo,
        billing: BillingAddress,
        stationPreview: StationPreview,
        address: Address,
        operator: Operator,
        pricing: Pricing?,
        providerProfile: Provider?,
    ) : this(process, stationPreview, address, operator, pricing, providerProfile, billing)
}

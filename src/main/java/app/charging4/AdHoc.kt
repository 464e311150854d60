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
    /** The parts under the names the API mapping uses; billing is the ad-hoc customer's data. */
    constructor(
        process: ZallaRo,
        billing: AdhocBillingData,
        stationPreview: StationPreview,
        address: Address,
        operator: Operator,
        pricing: Pricing?,
        providerProfile: Provider?,
    ) : this(process, stationPreview, address, operator, pricing, providerProfile, billing)
}

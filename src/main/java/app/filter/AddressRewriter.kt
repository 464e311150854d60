package app.filter

/**
 * A change of one map quick filter, sent by the filter chips (FilterToggleAction):
 * [FastChargingFilter], [FreeSpotsOnlyFilter] or [InNetworkOnlyFilter], each carrying the new value.
 */
interface AddressRewriter

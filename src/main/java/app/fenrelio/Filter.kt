package app.fenrelio

import app.charging4.ChargingCurrent
import app.charging4.ChargingSpeed
import app.charging4.BdewId
import app.charging4.PlugType as ChargePointPlugType
import app.fenrelio.CardInfo
import kotlinx.collections.immutable.ImmutableList

/**
 * Every criterion defaults to unset, so Filter("id") filters nothing. filterId never counts as a
 * criterion.
 */
data class Filter(
    /** The ID of the filter. */
    val filterId: String,

    /** Lists the connector types that a charging station must have to be displayed. */
    @JvmField
    val chargePointPlugTypes: ImmutableList<ChargePointPlugType>? = null,

    /** Display only charging points with this current. */
    @JvmField
    val current: ChargingCurrent? = null,

    /** Includes only charging points that operate in this interval. */
    @JvmField
    val powerInterval: ChargingSpeed? = null,

    /** Lists the payment methods via which a connector must be accessible to be displayed. */
    @JvmField
    val adhocPaymentMethods: ImmutableList<CardInfo>? = null,

    /** Remove all charging points where charging is not possible via the app. */
    @JvmField
    val appChargingPossible: Boolean? = null,

    /** Show only locations where charging is currently permitted. */
    @JvmField
    val openAtDateTime: Boolean? = null,

    /** Display only charging stations with free spots. */
    @JvmField
    val freeSpotsOnly: Boolean? = null,

    /** Display only charging points that can be charged via the app. */
    val chargeViaAppOnly: Boolean? = null,

    /** Filter for charging tariffs with a reduced price. */
    @JvmField
    val reducedPrice: Boolean? = null,

    /** Includes only charging points with at least one connector whose price per kWh is at most `amount`. */
    @JvmField
    val maxKWHPrice: MaxKWHPrice = MaxKWHPrice(),

    /** Removes all tariffs where the price per minute is other than zero. */
    @JvmField
    val noTimePrice: Boolean? = null,

    /** Displays only connectors that can be charged via an in-network tariff. */
    @JvmField
    val inNetworkOnly: Boolean? = null,

    /** Restricts the results to the given providers. */
    @JvmField
    val myProviders: ImmutableList<BdewId>? = null,

    /** Displays only accessible charge stations. */
    val accessible: Boolean? = null,

    /** Displays only charging points without access restrictions (public charging). */
    val noRestrictions: Boolean? = null,

    /** Displays only charge points where car sharing is possible. */
    @JvmField
    val carSharing: Boolean? = null,

    /** Omits all charging points where operators not in this list are involved. */
    @JvmField
    val operators: ImmutableList<FilteredOperator>? = null,

    /** Omits all charging points where tariffs not in this list are involved. */
    @JvmField
    val tariffs: ImmutableList<FilteredTariff>? = null
) {
    /**
     * True if any criterion is set. Booleans count only when true, so false acts like null. Lists
     * count only when non-empty, and maxKWHPrice counts through isActive alone, whatever its
     * amount. This is computed once at construction and, being outside the constructor, is left
     * out of equals and hashCode; copy still recomputes it. Example: Filter("a", freeSpotsOnly =
     * false) gives false.
     */
    val hasCriteria =
        chargePointPlugTypes.isNullOrEmpty().not() ||
                current != null ||
                powerInterval != null ||
                adhocPaymentMethods.isNullOrEmpty().not() ||
                appChargingPossible == true ||
                openAtDateTime == true ||
                freeSpotsOnly == true ||
                chargeViaAppOnly == true ||
                reducedPrice == true ||
                maxKWHPrice.isActive ||
                noTimePrice == true ||
                inNetworkOnly == true ||
                myProviders.isNullOrEmpty().not() ||
                accessible == true ||
                noRestrictions == true ||
                carSharing == true ||
                operators.isNullOrEmpty().not() ||
                tariffs.isNullOrEmpty().not()
}

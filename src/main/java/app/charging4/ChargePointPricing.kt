/*
 * Pairs a charge point ID with its pricing and an optional tariff ID, and supplies five sample
 * pairings.
 */
package app.charging4

import app.ui2.TariffIdProvider

/**
 * All three constructor properties are part of the generated equals, hashCode and copy, so two
 * pricings with the same ID but different tariffs are not equal.
 */
data class ChargePointPricing(
    val chargePointId: ChargePointId,
    val pricing: Pricing,
    val tariffId: TariffId?,
) {

    companion object {

        /**
         * Each sample is built once, when the companion is first loaded. All five share the
         * Pricing.defaultPricing instance and differ only in chargePointId.
         */
        val firstPricing = ChargePointPricing(
            chargePointId = ChargePointId.sample1,
            pricing = Pricing.defaultPricing,
            tariffId = TariffIdProvider.defaultTariffId()
        )

        val secondPricing = ChargePointPricing(
            chargePointId = ChargePointId.sample2,
            pricing = Pricing.defaultPricing,
            tariffId = TariffIdProvider.defaultTariffId()
        )

        val thirdPricing = ChargePointPricing(
            chargePointId = ChargePointId.sample3,
            pricing = Pricing.defaultPricing,
            tariffId = TariffIdProvider.defaultTariffId()
        )

        val fourthPricing = ChargePointPricing(
            chargePointId = ChargePointId.sample4,
            pricing = Pricing.defaultPricing,
            tariffId = TariffIdProvider.defaultTariffId()
        )

        val fifthPricing = ChargePointPricing(
            chargePointId = ChargePointId.sample5,
            pricing = Pricing.defaultPricing,
            tariffId = TariffIdProvider.defaultTariffId()
        )
    }
}

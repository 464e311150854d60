package app.charging4

import app.charging4.DC as DynamicPricingConfig

data class ContractTariff(
    val acComponent: AcPricing?, /*         starts day -> initial time - x min for free ->  y Ct/min ->  (interval) max_price after usage_time_price */
    val dcComponent: DynamicPricingConfig?, /*      has interval -> starts day -> initial time - x min for free ->  y Ct/min ->  (interval) max_price after usage_time_price */
    val tariffName: String,
) {
    companion object {
        /**
         * AC_ONLY has no DC component and AAA has no AC component, so callers must handle either
         * one being null.
         */
        val BASIC = ContractTariff(AcPricing.DEFAULT, DynamicPricingConfig.defaultConfig, "Basic")
        val AC_ONLY = ContractTariff(AcPricing.DEFAULT, null, "Northwind")
        val AAA = ContractTariff(null, DynamicPricingConfig.defaultConfig, "AAA")
    }

}

/*
 * Fetches pricing by the repo's evseId alone, with no charging card, and maps it to
 * ChargePointPricingDetails for the repo's Refresher.
 */
package pricing

import app.charging4.ChargePointPricingDetails
import app.mapper.StationDetailMappers

public class FetchPricingDetailsLambda(private val repo: PricingDetailsRepo) {
    public suspend operator fun invoke(): ChargePointPricingDetails {
        return StationDetailMappers.toChargePointPricing(
            repo.apiService.getPricing(repo.evseId)
        )
    }
}

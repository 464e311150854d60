/*
 * Converts a pricing block from the API model into the app's Pricing, handing each nested part to
 * its own mapper.
 */
package app.ui2

import app.charging4.EnergyPrice
import app.charging4.Pricing
import app.charging4.StartingFee
import app.charging4.UsageTimePrice
import androidx.compose.ui.graphics.vector.ImageVector
import de.syletec.ladeapp.apimodel.model.PricingBlockDto
import app.ui2.StartingFeeMapper.toStartingFeeModel

object PricingBlockMapper {

    var cachedIcon: ImageVector? = null

    fun PricingBlockDto.toPricingBlock(): Pricing {
        val internalType = currentType?.toCardType()

        // A free block ignores any prices the DTO carries and uses the FREE constants, with no
        // free time and no cap. Otherwise every absent DTO field becomes null. The current type is
        // mapped the same way in both branches.
        return if (isFreeOfCharge) {
            Pricing(
                current = internalType,
                energyPrice = EnergyPrice.FREE_ENERGY,
                usageTimePrice = UsageTimePrice.noPricing,
                startingFee = StartingFee.FREE,
                freeChargeTime = null,
                maxUsageTimePrice = null,
            )
        } else {
            Pricing(
                current = internalType,
                energyPrice = energyPrice?.toEnergyPrice(),
                usageTimePrice = usageTimePrice?.toPriceSchedule(),
                startingFee = startingFee?.toStartingFeeModel(),
                freeChargeTime = freeTime?.toTimeSpan(),
                maxUsageTimePrice = maxUsageTimePrice?.toPrice(),
            )
        }

    }


}

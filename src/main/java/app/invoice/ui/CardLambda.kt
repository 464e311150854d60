/*
 * Renders a tariff's energy price, starting fee and usage-time price as a composable lambda with a
 * column receiver, chosen by variant. Variant 0 wraps a ContentBlock around a second CardLambda
 * built with variant 1 from the same prices. Any other variant draws the prices through
 * TariffPrice in body typography.
 */
package app.invoice.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging4.EnergyPrice
import app.charging4.StartingFee
import app.charging4.UsageTimePrice
import common.TariffPrice
import h4.g_2
import invoicecomponents.ContentBlock
import app.theme.ThemeLocals as AppLocals
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class CardLambda(
    val energyPrice: EnergyPrice,
    val startingFee: StartingFee,
    val usageTimePrice: UsageTimePrice,
    val variant: Int
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p0: Any?, p1: Composer, p2: Int) {
        // Casting p0 to ColumnScope throws ClassCastException for any other receiver, before
        // anything is drawn.
        p0 as ColumnScope
        when (variant) {
            0 -> {
                // With p2 = 16 the masked value equals 16, so false is passed and the body runs
                // only if shouldExecute still asks for it; with p2 = 17, true is passed.
                if (p1.shouldExecute((p2 and 0x11) != 16, p2 and 1)) {
                    ContentBlock(
                        g_2.b(2131951739, p1),
                        Modifier.padding(16.dp),
                        composableLambda(p1, -1944104871, true, CardLambda(energyPrice, startingFee, usageTimePrice, 1)),
                        p1,
                        432,
                        0
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }

            else -> {
                if (p1.shouldExecute((p2 and 0x11) != 16, p2 and 1)) {
                    val style = p1.consume(AppLocals.LocalTypography).body
                    TariffPrice(energyPrice, startingFee, usageTimePrice, null, style, p1, 0, 8)
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
    }
}

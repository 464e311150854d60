/*
 * Holds one untyped value and a variant, and draws that value in composition. Variant 0 treats the
 * value as a pricing and shows it as a TariffCard inside a lazy-list item. Any other variant
 * treats it as an operator and prints its name in body typography inside a column.
 */
package app.invoice.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.charging4.Operator
import app.charging4.Pricing as Tariff
import app.ui.components.ComposeComponents.StyledText as AppText
import invoicecomponents.TariffCard
import app.theme.ThemeLocals as AppLocals

internal class ContentLambda(
    val value: Any?,
    val variant: Int
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(p0: Any?, p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                // The value and the receiver are cast separately for each variant, so a value of
                // the wrong type fails here with ClassCastException before anything is drawn.
                val tariff = value as Tariff
                p0 as LazyItemScope
                if (p1.shouldExecute((p2 and 0x11) != 16, p2 and 1)) {
                    val startingFee = tariff.startingFee
                    TariffCard(tariff.energyPrice, startingFee, tariff.usageTimePrice, null, p1, 0)
                } else {
                    p1.skipToGroupEnd()
                }
            }

            else -> {
                val operator = value as Operator
                p0 as ColumnScope
                if (p1.shouldExecute((p2 and 0x11) != 16, p2 and 1)) {
                    val style = p1.consume(AppLocals.LocalTypography).body
                    AppText(operator.name, null, 0L, 0, 0, 0, null, style, null, p1, 0, 382)
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
    }
}

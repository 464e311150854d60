package app.dispatch2

import androidx.compose.runtime.Composer
import app.charging4.InvoicePreview
import app.theme.AppTypography
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents

/**
 * The amount of an invoice row: the invoice's total in the display style. [block] is the
 * [InvoicePreview]; [mode] is the slot number its caller passes (1). Taken out of
 * app/ui4/ComposeLambdaBlock (mode 1, same constructor). A (composer, changed) lambda.
 */
class InvoiceAmountContent(val block: Any?, val mode: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val invoice = block as InvoicePreview
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val currencyFormatter = (composer.consume(ThemeUtils.formattersLocal) as LocalizedResources).currencyFormatter()
            // The amount is formatted when the slot is still empty, or when the total or
            // the formatter changes. Otherwise the stored string is reused.
            val amountInvalid = composer.changed(invoice.totalGrossPrice) or composer.changed(currencyFormatter)
            var amount = composer.rememberedValue()
            if (amountInvalid || amount === Composer.Empty) {
                amount = currencyFormatter.formatCurrency(invoice.totalGrossPrice)
                composer.updateRememberedValue(amount)
            }
            ComposeComponents.StyledText(
                amount as String,
                null,
                0L,
                0,
                0,
                0,
                null,
                (composer.consume(ThemeUtils.typographyLocal) as AppTypography).displayStyle,
                null,
                composer,
                6,
                382,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

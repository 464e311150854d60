package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.charging4.Provider
import app.dispatch2.InvoiceItem
import app.format.asLocalDate
import app.ui2.PaymentMethodRow as PaymentMethodRowContent
import de.syletec.ladeapp.R

/*
 * Compiled-form entries of grouped list rows for the Java restart lambdas of this package:
 * arguments in the order the compiled callers pass them, then composer, changed flags and the
 * default mask (bit 4: the modifier was left out). The two flags round the row's corners as the
 * first and the last row of its group.
 */

/** The payment method rows (app/ui2/PaymentMethodItems.kt). */
object PaymentMethodItems {
    @JvmStatic
    fun PaymentMethodRow(
        isFirst: Boolean, isLast: Boolean, provider: Provider, onClick: () -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) {
            PaymentMethodRowContent(isFirst, isLast, provider, onClick, if (default.isDefault(4)) Modifier else modifier ?: Modifier)
        }
    }
}

/** The invoice list rows. */
object InvoiceComposables {

    /** An invoice of the list ([item] is an [InvoiceItem]): its provider and date; a click opens it. */
    @JvmStatic
    fun InvoiceItem(
        isFirst: Boolean, isLast: Boolean, item: Any, onClick: () -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val invoiceItem = item as InvoiceItem
        bridge(composer) {
            ComposeComponents2.MaxWidthContainer(if (default.isDefault(4)) Modifier else modifier ?: Modifier, onClick, isFirst, isLast) {
                Text(invoiceItem.providerName + " · " + stringResource(R.string.invoice_date, invoiceItem.invoice.createdTime.asLocalDate()))
            }
        }
    }
}

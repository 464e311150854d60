/*
 * Renders parts of an invoice as separate composables, each taking the whole Invoice and reading
 * only the fields it needs. The transaction card shows a provider header above a row holding the
 * user and the warranty card. The date section pairs the total gross price with the creation time,
 * and the trace card shows the provider.
 */
package app.dao2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.Invoice
import app.ui.components.Card
import app.ui.components.ContentRow
import app.ui.components.ContentRowScope
import app.ui3.CreatedDateSection
import app.ui.components.TraceViewCard
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import de.syletec.ladeapp.R

object ContentComposables {
    @Composable
    fun TransactionCard(invoice: Invoice) {
        // Only horizontal padding is applied, leaving vertical spacing to the caller.
        Card(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            ContentRowScope.SectionHeader(
                stringResource(R.string.dao_authentication_details_title),
                invoice.provider.name,
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
            // Inside this lambda the unqualified SectionHeader calls resolve through its receiver,
            // unlike the explicit ContentRowScope call above.
            ContentRow(null) {
                SectionHeader(
                    title = stringResource(R.string.dao_authentication_details_user),
                    message = invoice.user
                )
                SectionHeader(
                    title = stringResource(R.string.dao_authentication_details_warranty_card),
                    message = invoice.warrantyCard
                )
            }
        }
    }

    @Composable
    fun CreatedDate(invoice: Invoice) {
        // The invoice's total over its creation time.
        CreatedDateSection(invoice.totalGrossPrice, invoice.createdTime)
    }

    @Composable
    fun TraceCard(invoice: Invoice) {
        // The provider fills the second argument, and the 16dp padding applies on all sides.
        TraceViewCard(
            null,
            invoice.provider,
            Modifier.padding(16.dp),
        )
    }
}

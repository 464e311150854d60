package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.Customer
import app.charging4.DocumentToAccept
import app.screen.ProviderDetailsContent

/**
 * The providers the user is a customer of, one row each (logo, legal documents, documents still to
 * accept, card order link; app.screen.ProviderDetailsContent). Links go to [onOpenUrl]; a document
 * to accept goes to [acceptTermsOfService] by its id. [contentPadding] keeps the list clear of the
 * pane's top bar.
 */
@Composable
internal fun CustomersContent(
    customers: List<Customer>,
    onOpenUrl: (String) -> Unit,
    acceptTermsOfService: (String) -> Unit,
    contentPadding: PaddingValues,
) {
    val openUrl: (String?) -> Unit = { url -> if (url != null) onOpenUrl(url) }
    val itemModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    LazyColumn(contentPadding = contentPadding) {
        items(customers.size, key = { customers[it].id }) { index ->
            // The row is the compiled item content of the provider list.
            ProviderDetailsContent(customers, openUrl, itemModifier, { document: DocumentToAccept -> acceptTermsOfService(document.id) })
                .invoke(this, index, currentComposer, 0)
        }
    }
}

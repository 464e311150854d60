package app.dispatch2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.filter2.ComposeDataHolder
import app.theme.LocalLocalizedResources
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.MaterialComponentsKt
import app.ui.components.asComposable
import app.ui.components.bridge
import app.ui.components.isDefault
import app.ui2.SearchInput
import de.syletec.ladeapp.R

/**
 * Compiled-form entries of the invoice screens (argument order of the compiled callers, then
 * composer, changed and, where given, the default mask), run through the bridge.
 */
object InvoiceComposables {

    /** The invoice list of the graph's [StationMapViewModel] ([InvoicesRoute]). */
    @JvmStatic
    fun CheckoutRoute(
        navController: NavController, backStackEntry: NavBackStackEntry, navGraphBackStackEntry: NavBackStackEntry,
        viewModel: StationMapViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { InvoicesRoute(navController, navGraphBackStackEntry, viewModel) }

    /** One invoice of the list ([item] is an [InvoiceItem]): provider and date; a click opens it. */
    @JvmStatic
    fun InvoiceItem(
        isFirst: Boolean, isLast: Boolean, item: Any, onClick: () -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int, defaults: Int,
    ) = bridge(composer) {
        InvoiceRow(item as InvoiceItem, onClick, if (defaults.isDefault(4)) Modifier.fillMaxWidth() else modifier ?: Modifier)
    }

    /** The search field of the invoice list with the filter action, which runs [onFilter]. */
    @JvmStatic
    fun InvoiceSearchSection(
        holder: ComposeDataHolder, query: String, onQueryChange: (String) -> Unit, onFilter: () -> Unit,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) = bridge(composer) {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            SearchInput(query, onQueryChange, Modifier.weight(1f))
            IconButton(onFilter) { Icon(Icons.Filled.FilterList, stringResource(R.string.invoice_filter_title)) }
        }
    }

    /** The button under the invoice filter that shows the invoices it selects. */
    @JvmStatic
    fun FilterShowFilteredChargePoints(
        holder: ComposeDataHolder, onShow: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int,
    ) = bridge(composer) {
        Button(onShow, (modifier ?: Modifier).fillMaxWidth()) { Text(stringResource(R.string.invoice_filter_show)) }
    }
}

/** An invoice row: the provider's name and the invoice date, then its amount (InvoiceAmountContent). */
@Composable
internal fun InvoiceRow(item: InvoiceItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    MaterialComponentsKt.ClickableCard(modifier = modifier, onClick = onClick) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            StyledText(
                item.providerName + " · " + stringResource(R.string.invoice_date, LocalLocalizedResources.current.dateFormatter().formatDate(item.invoice.createdTime)),
                Modifier.weight(1f),
            )
            // The amount keeps its first text: a row that shows another invoice starts anew.
            key(item.invoice.id) { InvoiceAmountContent(item.invoice, 1).asComposable()() }
        }
    }
}

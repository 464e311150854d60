package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.ContractDetails
import app.contractdetails.ListItemContentLambda
import app.filter4.FilterSection
import de.syletec.ladeapp.R

/** Compiled entries (composer, changed, default mask) of the composables MultiSourceLambda restarts. */
object MultiSourceEntries {
    /** Kind 4: the contract's billing and shipping addresses. */
    @JvmStatic
    fun showAddressSection(
        details: ContractDetails, onEditBilling: () -> Unit, onEditShipping: () -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) { ContractAddressesSection(details, onEditBilling, onEditShipping, modifier ?: Modifier) }
    }

    /** Any other kind: a titled section of removable chips. */
    @JvmStatic
    fun itemChipSection(
        title: String, items: List<*>, onItemClick: (Any?) -> Unit, modifier: Modifier?,
        composer: Composer, changed: Int, default: Int,
    ) {
        bridge(composer) { ItemChipSection(title, items, onItemClick, modifier ?: Modifier) }
    }
}

/**
 * The contract's billing address and shipping address (ListItemContentLambda 0 and 1), each with an edit button
 * ([onEditBilling], [onEditShipping]).
 */
@Composable
fun ContractAddressesSection(
    details: ContractDetails,
    onEditBilling: () -> Unit,
    onEditShipping: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        AddressBlock(stringResource(R.string.billing_address_title), ListItemContentLambda(details, 0), onEditBilling)
        AddressBlock(stringResource(R.string.shipping_address_title), ListItemContentLambda(details, 1), onEditShipping)
    }
}

@Composable
private fun AddressBlock(title: String, content: @Composable ColumnScope.() -> Unit, onEdit: () -> Unit) {
    Row(verticalAlignment = Alignment.Top) {
        Column(Modifier.weight(1f), content = content)
        IconButton(onClick = onEdit) {
            Icon(Icons.Filled.Edit, contentDescription = title)
        }
    }
}

/**
 * [title] over the [items] as chips; a chip's click hands its item to [onItemClick] (the callers'
 * sections remove a picked item that way). A chip shows the item's text form.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ItemChipSection(title: String, items: List<*>, onItemClick: (Any?) -> Unit, modifier: Modifier = Modifier) {
    FilterSection(title, modifier) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) {
                InputChip(
                    selected = true,
                    onClick = { onItemClick(item) },
                    label = { Text(item.toString()) },
                    trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(18.dp)) },
                )
            }
        }
    }
}

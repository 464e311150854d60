package app.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import address.AddressUi

/**
 * An address list opened to pick one address (scanner/ScannerRoute): [title] over the addresses of
 * [state] (a ScreenState of the rows), pull to refresh with [onRefresh]; a tap hands the address to [onSelect]. [actionLabel]
 * is shown under the title; [canAdd] offers adding a new address with [onAdd]. [showSelection]
 * marks the default address.
 */
@Composable
fun RefreshableAddressList(
    title: String,
    onBack: () -> Unit,
    showSelection: Boolean,
    state: Any?,
    onSelect: (AddressUi) -> Unit,
    onAdd: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier?,
    actionLabel: String?,
    canAdd: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    AddressListContent(
        title = title,
        navigateUp = onBack,
        isLoading = false,
        addresses = state as ItemList,
        onAddressClick = onSelect,
        onAdd = { if (canAdd) onAdd() },
        onRefresh = onRefresh,
        modifier = modifier ?: Modifier,
        subtitle = actionLabel,
    )
}

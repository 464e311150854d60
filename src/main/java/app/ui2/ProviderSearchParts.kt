package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import app.ui.components.asComposableOf
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.charging4.Provider
import app.ui.components.ComposeComponents2
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.ImmutableList

/*
 * Pieces of the provider search of the registration (ProviderSearchKt, LivingIconKt).
 */

/** A top bar content lambda, in the untyped form [app.ui.components.TopBarOptions] keeps it. */
fun topBarContent(block: @Composable ColumnScope.() -> Unit): Function3<*, *, *, *> =
    block.asComposableOf<Function3<*, *, *, *>>()

/** The search text field of the provider search: one line, a search icon, the search hint. */
@Composable
fun SearchInput(query: String, onQueryChange: (String) -> Unit, modifier: Modifier = Modifier) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.fillMaxWidth(),
        singleLine = true,
        placeholder = { Text(stringResource(R.string.search_hint)) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    )
}

/**
 * The providers matching [query] as they page in from [providers]; a tap reports the provider's
 * id, also for a provider in [selectedItem] (the user's own), to which a contract can be added.
 */
@Composable
fun ListCard(
    query: String,
    selectedItem: ImmutableList<*>?,
    onProviderSelected: (String) -> Unit,
    providers: LazyPagingItems<*>,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier.padding(horizontal = 16.dp)) {
        items(count = providers.itemCount) { index ->
            val provider = providers[index] as? Provider ?: return@items
            ComposeComponents2.MaxWidthContainer(
                onClick = { onProviderSelected(provider.id.value) },
                isFirst = index == 0,
                isLast = index == providers.itemCount - 1,
            ) {
                ProviderContent(provider)
            }
        }
    }
}

package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.filter3.FilterState
import app.ui.components.bridge
import app.ui2.SearchInput

/**
 * The search row above the transactions: the [query] field and a filter button ([onFilter]) that
 * carries a badge while any provider or cost type filter of [filterState] is selected.
 */
@Composable
fun TransactionSearch(
    filterState: FilterState,
    query: String,
    onQueryChange: (String) -> Unit,
    onFilter: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val providers by filterState.providerSelectionState.collectAsState()
    val costTypes by filterState.costTypeSelectionState.collectAsState()
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        SearchInput(query, onQueryChange, Modifier.weight(1f))
        IconButton(onClick = onFilter) {
            if (providers.isNotEmpty() || costTypes.isNotEmpty()) {
                BadgedBox(badge = { Badge() }) { Icon(Icons.Filled.FilterList, contentDescription = null) }
            } else {
                Icon(Icons.Filled.FilterList, contentDescription = null)
            }
        }
    }
}

/** [TransactionSearch] as its compiled restart lambda (ComposeDispatchLambda's default kind) calls it. */
object TransactionSearchHeader {
    @JvmStatic
    fun TransactionSearch(
        filterState: FilterState, query: String, onQueryChange: (String) -> Unit, onFilter: () -> Unit, modifier: Modifier?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) { app.ui3.TransactionSearch(filterState, query, onQueryChange, onFilter, modifier ?: Modifier) }
}

package app.filter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dispatch2.StationMapViewModel
import app.ui.components.bridge
import de.syletec.ladeapp.R

/**
 * Compiled-form entries of the invoice filter (argument order of the compiled callers, then
 * composer and changed), run through the bridge.
 */
object FilterComposables {

    /** The invoice filter screen ([FilterScreenRoute]). */
    @JvmStatic
    fun FilterDateToRoute(
        navController: NavController, backStackEntry: NavBackStackEntry, navGraphBackStackEntry: NavBackStackEntry,
        viewModel: StationMapViewModel, composer: Composer, changed: Int,
    ) = bridge(composer) { FilterScreenRoute(navController, backStackEntry, navGraphBackStackEntry, viewModel) }

    /** [SelectedFilters] as its compiled restart lambda calls it. */
    @JvmStatic
    fun FilterPreview(holder: ComposeDataHolder, onOpenFilter: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        bridge(composer) { SelectedFilters(holder, onOpenFilter, modifier ?: Modifier) }
}

/**
 * The chosen invoice filters as chips (a click on one drops it) after the chip that opens the
 * filter ([onOpenFilter]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectedFilters(holder: ComposeDataHolder, onOpenFilter: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        AssistChip(
            onOpenFilter,
            { Text(stringResource(R.string.invoice_filter_title)) },
            leadingIcon = { Icon(Icons.Filled.FilterList, null, Modifier.size(18.dp)) },
        )
        holder.items.filter { it.isSelected.value }.forEach { entry ->
            InputChip(
                selected = true,
                onClick = { holder.toggleFilter(entry) },
                label = { Text(entry.displayName(context).toString()) },
                leadingIcon = { Icon(entry.icon, null, Modifier.size(InputChipDefaults.IconSize)) },
            )
        }
    }
}

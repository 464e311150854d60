package app.ui2

import androidx.compose.foundation.layout.Column
import app.ui.components.asComposableOf
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.ui2.StringResources
import app.contracts.ContractTopBarOptions
import app.contracts.ContractUi
import app.contracts.ContractsState
import app.dispatch.BoundActions
import app.theme.ThemeUtils
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.NestedScrollPane
import app.ui.components.ComposeComponents2
import app.ui.components.LoadingIndicator
import app.ui.components.TopBarOptions
import work.result.ErrorWithValue
import work.result.ScreenState

/*
 * The contracts list: the own part of ContractUi.kt (whose rest is a copy of Coil's bitmap
 * transformation internals), written against the real components.
 */

/**
 * The pane and the top bar share one container colour, so the bar blends into the pane behind it.
 * The top bar navigates up, its action adds a contract, and its content is the provider filter.
 */
@Composable
fun ContractListScreen(
    contracts: ScreenState<ContractsState>,
    onRefresh: () -> Unit,
    onContractClick: (ContractUi) -> Unit,
    onNavigateUp: () -> Unit,
    onAddContract: () -> Unit,
    modifier: Modifier = Modifier
) {
    val containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow
    val title = StringResources.getStringResource(R.string.manage_contracts)
    val addAction: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onAddContract) {
            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.add_contract_action))
        }
    }
    NestedScrollPane(
        modifier = modifier,
        containerColor = containerColor,
        topBar = TopBarOptions(
            title = title,
            containerColor = containerColor,
            onNavigateUp = onNavigateUp,
            actions = addAction.asComposableOf<Function3<*, *, *, *>>(),
            content = ContractTopBarOptions(contracts, 0)
        ),
    ) { contentPadding ->
        ContractsContent(contracts, onRefresh, onContractClick, contentPadding)
    }
}

/**
 * The active contracts, then the past ones (each section only when it has contracts); a spinner
 * while nothing is loaded, the error with a retry when loading failed.
 */
@Composable
private fun ContractsContent(
    contracts: ScreenState<ContractsState>,
    onRefresh: () -> Unit,
    onContractClick: (ContractUi) -> Unit,
    contentPadding: PaddingValues,
) {
    val state = contracts.dataOrNull()
    val modifier = Modifier.fillMaxSize().padding(contentPadding)
    when {
        state != null -> Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            ItemList(state.activeContracts.value, onContractClick) { stringResource(R.string.contracts_active) }
            Spacer(Modifier.height(16.dp))
            ItemList(state.inactiveContracts.value, onContractClick) { stringResource(R.string.contracts_inactive) }
        }
        contracts is ErrorWithValue -> ErrorContent(contracts.error.throwable, onRefresh, ErrorViewType.BLOCK, modifier)
        else -> LoadingIndicator(modifier)
    }
}

@Composable
private fun ItemList(
    items: List<ContractUi>,
    onClick: (ContractUi) -> Unit,
    title: @Composable () -> String
) {
    // An empty list renders nothing at all, not even the title label.
    if (items.isEmpty()) return
    ComposeComponents2.UpperCaseLabel(text = title())
    items.forEachIndexed { index, contract ->
        val isFirst = index == 0
        // With a single item, isFirst and isLast are both true.
        val isLast = index == items.lastIndex
        // Keyed on both the handler and the contract, so the card gets the same lambda across
        // recompositions until either of them changes.
        val onItemClick = remember(onClick, contract) {
            BoundActions.action1(onClick, contract)
        }
        ComposeComponents2.MaxWidthContainer(
            onClick = onItemClick,
            isFirst = isFirst,
            isLast = isLast,
        ) {
            renderContract(contract, Modifier.padding(16.dp))
        }
    }
}

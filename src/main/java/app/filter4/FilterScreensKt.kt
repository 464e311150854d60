/*
 * Builds the Compose UI for a charge point filter screen and its two sub-screens for picking
 * operators and tariffs. Each route function collects state from a Hilt-provided view model and
 * passes it down to a stateless screen function, together with view-model method references and
 * navigation lambdas. The main screen stacks its sections in one vertically scrolling column. Each
 * section reports a whole new value back through its callback, either a replaced list or a copied
 * data class, rather than changing anything in place. The max price section is the one place that
 * keeps editing state locally: it holds a draft text that is committed when the user presses Done
 * or when dismissing the keyboard clears focus.
 */
package app.filter4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.filter4.FilterUiState
import app.fenrelio.FilteredOperator
import app.fenrelio.MaxKWHPrice
import app.charging4.PlugType as ChargePointPlugType
import app.charging4.ChargingSpeed as ChargePointPowerInterval
import app.charging4.OperatorPreview
import app.theme.background
import app.theme.LocalAppColors
import app.theme.LocalAppFormatters
import app.theme.LocalAppTypography
import app.ui.components.ComposeComponents.StyledText as AppText
import app.ui.components.SearchField
import app.ui.components.SectionHeader
import app.ui.components.SelectableCard
import app.ui.components.TopBarOptions
import app.ui.util.rememberDebouncedAction
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.theme.secondaryText

/**
 * Wraps the ad hoc payment method options in a titled filter section. The options composable
 * receives the full list and the callback, so it handles selection itself.
 */
@Composable
fun adhocPaymentMethodsSection(
    adhocPaymentMethods: ImmutableList<SelectableAdhocPaymentMethod>,
    filterAdhocPaymentMethod: (List<SelectableAdhocPaymentMethod>) -> Unit,
    modifier: Modifier,
) {
    FilterSection(stringResource(2131951830), modifier) {
        AdhocPaymentMethodOptions(adhocPaymentMethods, filterAdhocPaymentMethod)
    }
}

/**
 * Shows a switch for MaxKWHPrice.isActive and, while the switch is on, a numeric field for the
 * amount. Every callback sends a copy of the current maxKWHPrice with one field changed, so a
 * later edit is correct only after the screen has recomposed with the value from the previous
 * commit.
 */
@Composable
fun maxKWHPriceSection(
    maxKWHPrice: MaxKWHPrice,
    filterMaxKWHPrice: (MaxKWHPrice) -> Unit,
    modifier: Modifier,
) {
    val priceFormatter = LocalAppFormatters.current.priceFormatter
    // Seeded from the incoming amount and seeded again whenever that amount changes, with a null
    // amount giving an empty field. Otherwise only onValueChange and applyPrice write it, so it
    // holds the draft text while the committed value lives in maxKWHPrice.
    val priceText = remember(maxKWHPrice.amount) {
        val amount = maxKWHPrice.amount
        // Formatting the amount with decimalFormat gives the field the same text that applyPrice
        // writes after parsing, so re-seeding after a commit does not change what the user sees.
        val formatted = if (amount != null) priceFormatter.decimalFormat.format(amount) else null
        mutableStateOf(formatted ?: "")
    }
    val focusManager = LocalFocusManager.current
    Column {
        // The toggle lambda is remembered on both the callback and maxKWHPrice, so it is rebuilt
        // whenever the value changes and always copies the current amount along with the new
        // isActive.
        SwitchRow(
            stringResource(2131951823),
            maxKWHPrice.isActive,
            remember(filterMaxKWHPrice, maxKWHPrice) {
                { checked: Boolean -> filterMaxKWHPrice(maxKWHPrice.copy(isActive = checked)) }
            },
            modifier,
            Target16dp,
        )
        // Switching the filter off removes the field from the screen, but the copy that is sent
        // changes only isActive, so the stored amount is kept for the next time the filter is
        // switched on.
        if (maxKWHPrice.isActive) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(
                    text = stringResource(2131951822),
                    style = LocalAppTypography.current.label,
                    color = LocalAppColors.current.secondaryText,
                )
                Spacer(Modifier.width(8.dp))
                // Parses the draft text, rewrites the field with the formatter's own rendering of
                // the parsed number, and commits that number. If parse returns null, the field is
                // cleared and amount = null is committed, so text the formatter cannot read
                // empties the filter amount.
                val applyPrice = remember(priceFormatter, filterMaxKWHPrice, maxKWHPrice) {
                    { text: String ->
                        val amount = priceFormatter.parse(text)
                        // Once the commit has changed maxKWHPrice.amount, the remember above
                        // re-seeds priceText with this same formatted text.
                        priceText.value = amount?.let { priceFormatter.decimalFormat.format(it) } ?: ""
                        filterMaxKWHPrice(maxKWHPrice.copy(amount = amount))
                    }
                }
                val fieldText = priceText.value
                val fieldStyle = LocalAppTypography.current.body
                // Commits the draft when dismissing the keyboard clears focus, so closing the
                // keyboard without pressing Done still applies the typed value. It reads
                // priceText.value at call time rather than the fieldText captured during this
                // composition.
                val onClearFocus = remember(applyPrice) {
                    { applyPrice(priceText.value) }
                }
                val fieldModifier = Modifier
                    .width(74.dp)
                    .clearFocusOnKeyboardDismiss(onClearFocus = onClearFocus)
                val keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                )
                // Done commits the draft and then clears focus. The draft is read from state when
                // the key is pressed, so it includes the last accepted keystroke.
                val onDone = remember<KeyboardActionScope.() -> Unit>(applyPrice, focusManager) {
                    {
                        applyPrice(priceText.value)
                        focusManager.clearFocus()
                    }
                }
                val keyboardActions = KeyboardActions(onDone = onDone)
                // Keystrokes are checked with isValidInput, and a rejected input leaves priceText
                // unchanged, so the field keeps its previous text. Nothing is committed here; an
                // amount reaches filterMaxKWHPrice only through applyPrice.
                val onValueChange = remember(priceFormatter, priceText) {
                    { input: String ->
                        if (priceFormatter.isValidInput(input)) {
                            priceText.value = input
                        }
                    }
                }
                // The trailing slot shows the unit label for the current maxKWHPrice next to the
                // number.
                FilterTextField(
                    fieldText,
                    onValueChange,
                    fieldModifier,
                    fieldStyle,
                    keyboardOptions,
                    keyboardActions,
                    { PriceUnitLabel(maxKWHPrice) },
                )
            }
        }
    }
}

/**
 * Shows a section header and one list entry that summarises the chosen operators. The entry is
 * always drawn as selected and enabled, and tapping it calls onOperatorsClicked; filterRoute wires
 * that callback to navigation to the operator filter.
 */
@Composable
fun filteredOperatorsSection(
    filteredOperators: ImmutableList<FilteredOperator>,
    onOperatorsClicked: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        SectionHeader(stringResource(2131951807), titleTextSize = 16)
        ListContent(selected = true, enabled = true) {
            FilterSelectionSummary(filteredOperators, onOperatorsClicked)
        }
    }
}

/**
 * Lays out one titled row of plug type cards, each given an equal weight. The IntrinsicSize.Max
 * height on the row, together with fillMaxSize on each card, makes every card as tall as the
 * tallest one. A null item still takes a weighted Box, which leaves an empty cell at that
 * position.
 */
@Composable
private fun selectionGroup(
    title: String,
    items: ImmutableList<SelectablePlugType?>,
    onItemChanged: (SelectablePlugType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        AppText(
            text = title,
            style = LocalAppTypography.current.titleSmall,
            color = LocalAppColors.current.secondaryText,
            modifier = Modifier.padding(bottom = 4.dp),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items.forEach { item ->
                Box(Modifier.weight(1f)) {
                    if (item != null) {
                        // Each card's toggle sends a copy of its item with isSelected set to the
                        // new checked value. The lambda is remembered per item and callback, so it
                        // is rebuilt whenever the item changes.
                        adHocPayment(
                            item,
                            remember(item, onItemChanged) {
                                { checked: Boolean -> onItemChanged(item.copy(isSelected = checked)) }
                            },
                            Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one SelectablePlugType as a SelectableCard whose checked state is item.isSelected, with
 * the plug type label as its content.
 */
@Composable
private fun adHocPayment(
    item: SelectablePlugType,
    onSelectedChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    SelectableCard(item.isSelected, onSelectedChange, modifier) {
        PlugTypeLabel(item)
    }
}

/**
 * Arranges the plug types into two fixed rows of three cells, looking each cell up with
 * firstOrNull. If plugTypes has no entry for a listed type, that cell is null and stays empty. If
 * a type appears twice, only the first entry is shown. Types that are not listed in either row are
 * never displayed.
 */
@Composable
internal fun plugTypesSection(
    plugTypes: ImmutableList<SelectablePlugType>,
    onPlugTypesChanged: (List<SelectablePlugType>) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        val firstRow = listOf(
            ChargePointPlugType.TYPE_1,
            ChargePointPlugType.TYPE_2,
            ChargePointPlugType.SCHUKO_SOCKET,
        ).map { type -> plugTypes.firstOrNull { it.plugType == type } }.toImmutableList()
        // The null entry leaves an empty cell so both rows keep three columns.
        val secondRow = listOf(
            ChargePointPlugType.CHADEMO,
            ChargePointPlugType.CCS,
            null,
        ).map { type -> plugTypes.firstOrNull { it.plugType == type } }.toImmutableList()
        // Replaces every entry whose plugType matches the changed item and sends the whole list,
        // so the order and the other selections are kept. For example, toggling CCS in [TYPE_2 on,
        // CCS off] sends [TYPE_2 on, CCS on]. The lambda is keyed on plugTypes so that it always
        // maps over the current list.
        val onItemChanged = remember(onPlugTypesChanged, plugTypes) {
            { changed: SelectablePlugType ->
                onPlugTypesChanged(plugTypes.map { if (it.plugType == changed.plugType) changed else it })
            }
        }
        selectionGroup(stringResource(2131951810), firstRow, onItemChanged)
        selectionGroup(
            stringResource(2131951811),
            secondRow,
            onItemChanged,
            Modifier.padding(top = 12.dp),
        )
    }
}

/**
 * Puts the plug type grid inside a titled filter section and forwards list updates unchanged.
 */
@Composable
fun chargePointPlugTypesSection(
    chargePointPlugTypes: ImmutableList<SelectablePlugType>,
    filterChargePointPlugTypes: (List<SelectablePlugType>) -> Unit,
    modifier: Modifier,
) {
    FilterSection(stringResource(2131951831), modifier) {
        plugTypesSection(chargePointPlugTypes, filterChargePointPlugTypes, Modifier)
    }
}

/**
 * The callback receives the selected ChargePointPowerInterval; filterContent passes
 * filterPowerInterval here. A null interval is handed through to PowerIntervalOptions as is.
 */
@Composable
fun powerIntervalSection(
    powerInterval: ChargePointPowerInterval?,
    filterChargePointPlugTypes: (ChargePointPowerInterval) -> Unit,
    modifier: Modifier = Modifier,
) {
    FilterSection(stringResource(2131951829), modifier) {
        PowerIntervalOptions(powerInterval, filterChargePointPlugTypes)
    }
}

/**
 * Collects filter and showProviderFilters with collectAsStateWithLifecycle, which stops collecting
 * while the lifecycle is below STARTED. The navigation lambdas are remembered per navController
 * and wrapped in rememberDebouncedAction. Filter changes go straight to the view-model method
 * references.
 */
@Composable
fun filterRoute(
    navController: NavController,
    viewModel: FilterViewModel = hiltViewModel(),
) {
    val filter by viewModel.filter.collectAsStateWithLifecycle()
    val showProviderFilters by viewModel.showProviderFilters.collectAsStateWithLifecycle()
    val onNavigateUp = rememberDebouncedAction(
        remember<() -> Unit>(navController) { { navController.navigateUp() } },
    )
    filterContent(
        onNavigateUp = onNavigateUp,
        filter = filter,
        filterChargePointPlugTypes = viewModel::filterChargePointPlugTypes,
        filterPowerInterval = viewModel::filterPowerInterval,
        filterAdhocPaymentMethod = viewModel::filterAdhocPaymentMethod,
        filterAppChargingPossible = viewModel::filterAppChargingPossible,
        filterOpenAtDateTime = viewModel::filterOpenAtDateTime,
        filterFreeSpotsOnly = viewModel::filterFreeSpotsOnly,
        filterReducedPrice = viewModel::filterReducedPrice,
        filterMaxKWHPrice = viewModel::filterMaxKWHPrice,
        filterNoTimePrice = viewModel::filterNoTimePrice,
        filterRoaming = viewModel::filterRoaming,
        filterProviderOnly = viewModel::filterProviderOnly,
        filterCarSharing = viewModel::filterCarSharing,
        onOperatorsClicked = rememberDebouncedAction(
            remember<() -> Unit>(navController) { { navController.navigateToOperatorFilter() } },
        ),
        onTariffsClicked = rememberDebouncedAction(
            remember<() -> Unit>(navController) { { navController.navigateToTariffFilter() } },
        ),
        resetFilter = viewModel::resetFilter,
        showProviderFilters = showProviderFilters,
    )
}

/**
 * Draws the main filter screen purely from its parameters and keeps no state of its own apart from
 * the scroll position. The reset button in the top bar calls resetFilter.
 */
@Composable
fun filterContent(
    onNavigateUp: () -> Unit,
    filter: FilterUiState,
    filterChargePointPlugTypes: (List<SelectablePlugType>) -> Unit,
    filterPowerInterval: (ChargePointPowerInterval) -> Unit,
    filterAdhocPaymentMethod: (List<SelectableAdhocPaymentMethod>) -> Unit,
    filterAppChargingPossible: (Boolean) -> Unit,
    filterOpenAtDateTime: (Boolean) -> Unit,
    filterFreeSpotsOnly: (Boolean) -> Unit,
    filterReducedPrice: (Boolean) -> Unit,
    filterMaxKWHPrice: (MaxKWHPrice) -> Unit,
    filterNoTimePrice: (Boolean) -> Unit,
    filterRoaming: (Boolean) -> Unit,
    filterProviderOnly: (Boolean) -> Unit,
    filterCarSharing: (Boolean) -> Unit,
    onOperatorsClicked: () -> Unit,
    onTariffsClicked: () -> Unit,
    resetFilter: () -> Unit,
    showProviderFilters: Boolean,
    modifier: Modifier = Modifier,
) {
    // The same background colour is used for the scaffold and for the top bar container, so the
    // two do not differ visually.
    val backgroundColor = LocalAppColors.current.background
    val title = stringResource(2131951839)
    ScaffoldWithTopBar(
        modifier,
        backgroundColor,
        TopBarOptions(
            title = title,
            containerColor = backgroundColor,
            onNavigateUp = onNavigateUp,
            actions = { ResetFilterButton(onClick = resetFilter) },
        ),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
        ) {
            chargePointPlugTypesSection(filter.chargePointPlugTypes, filterChargePointPlugTypes, Modifier)
            powerIntervalSection(filter.powerInterval, filterPowerInterval)
            adhocPaymentMethodsSection(filter.adhocPaymentMethods, filterAdhocPaymentMethod, Modifier)
            FilterSwitches(
                filter = filter,
                showProviderFilters = showProviderFilters,
                filterAppChargingPossible = filterAppChargingPossible,
                filterOpenAtDateTime = filterOpenAtDateTime,
                filterFreeSpotsOnly = filterFreeSpotsOnly,
                filterReducedPrice = filterReducedPrice,
                filterNoTimePrice = filterNoTimePrice,
                filterRoaming = filterRoaming,
                filterProviderOnly = filterProviderOnly,
                filterCarSharing = filterCarSharing,
            )
            maxKWHPriceSection(filter.maxKWHPrice, filterMaxKWHPrice, Modifier)
            filteredOperatorsSection(filter.filteredOperators, onOperatorsClicked, Modifier)
            // The tariffs entry is composed only while showProviderFilters is true; the same flag
            // is also passed to FilterSwitches above.
            if (showProviderFilters) tariffsSection(filter.filteredTariffs, onTariffsClicked, Modifier)
        }
    }
}

/**
 * Follows the same layout as filteredOperatorsSection, but summarises the selected tariffs and
 * calls onTariffsClicked when tapped.
 */
@Composable
fun tariffsSection(
    filteredTariffs: ImmutableList<SelectableTariff>,
    onTariffsClicked: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        SectionHeader(stringResource(2131951838), titleTextSize = 16)
        ListContent(selected = true, enabled = true) {
            FilterSelectionSummary(filteredTariffs, onTariffsClicked)
        }
    }
}

/**
 * Draws the check icon only when showCheckIcon is true. A null operator, or one with a null name,
 * is shown as empty text.
 */
@Composable
fun operatorChip(
    selected: Boolean,
    enabled: Boolean,
    operator: OperatorPreview?,
    showCheckIcon: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val leadingIcon: (@Composable () -> Unit)? = if (showCheckIcon) {
        { Icon(Icons.Filled.Check, contentDescription = null) }
    } else {
        null
    }
    ListContent(modifier, onClick, selected, enabled) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leadingIcon?.invoke()
            AppText(text = operator?.name.orEmpty())
        }
    }
}

/**
 * Takes the query as State and reads it inside this function, so Compose recomposes this function
 * when the query changes. Submitting a search forwards the text and then clears focus, which
 * dismisses the keyboard.
 */
@Composable
private fun searchField(
    query: State<String>,
    onQueryChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val value = query.value
    val onSearch = remember(focusManager, onQueryChange) {
        { text: String ->
            onQueryChange(text)
            focusManager.clearFocus()
        }
    }
    SearchField.InputField(value, onQueryChange, onSearch)
}

/**
 * Passes query and filteredOperators down as State objects rather than as plain values. The
 * callbacks holder is keyed on the State object, which stays the same across recompositions, so
 * the holder is not rebuilt when the selected list changes. Unlike filterRoute, navigateUp is
 * passed directly without rememberDebouncedAction.
 */
@Composable
fun operatorFilterRoute(
    navController: NavController,
    viewModel: ScreenViewModel = hiltViewModel(),
) {
    val operators = viewModel.operators.collectAsLazyPagingItems()
    val query = viewModel.query.collectAsStateWithLifecycle()
    val filteredOperators = viewModel.filteredOperators.collectAsStateWithLifecycle()
    val filteredOperatorsState = remember(filteredOperators) {
        OperatorFilterCallbacks(
            filteredOperators,
            viewModel::addFilteredOperator,
            viewModel::removeFilteredOperator,
            viewModel::resetFilteredOperators,
        )
    }
    operatorsScreen(
        onNavigateUp = navController::navigateUp,
        onQueryChange = { newQuery: String -> viewModel.updateQuery(newQuery) },
        query = query,
        filteredOperatorsState = filteredOperatorsState,
        operators = operators,
    )
}

/**
 * The top bar's bottom area holds the search field and a row of chips for the selected operators,
 * and the reset action calls resetFilteredOperators. The body is the paged OperatorList, drawn
 * with the scaffold's inner padding.
 */
@Composable
fun operatorsScreen(
    onNavigateUp: () -> Unit,
    onQueryChange: (String) -> Unit,
    query: State<String>,
    filteredOperatorsState: OperatorFilterCallbacks,
    operators: LazyPagingItems<OperatorPreview>,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = LocalAppColors.current.background
    val title = stringResource(2131951807)
    ScaffoldWithTopBar(
        modifier,
        backgroundColor,
        TopBarOptions(
            title = title,
            containerColor = backgroundColor,
            onNavigateUp = onNavigateUp,
            actions = { ResetFilterButton(onClick = filteredOperatorsState.resetFilteredOperators) },
            bottomContent = {
                Column {
                    searchField(query, onQueryChange)
                    // The filtered operators are read from State at this point, so the chip row
                    // shows the current selection whenever it is recomposed.
                    chipGroup(
                        filteredOperatorsState.filteredOperators.value,
                        filteredOperatorsState.removeFilteredOperator,
                    )
                }
            },
        ),
    ) { innerPadding ->
        OperatorList(operators, filteredOperatorsState, innerPadding)
    }
}

/**
 * Shows each selected operator as a chip marked as selected, with a check icon. Tapping a chip
 * calls onRemove for that operator. An empty list gives an empty row.
 */
@Composable
internal fun chipGroup(
    filteredOperators: ImmutableList<FilteredOperator>,
    onRemove: (FilteredOperator) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(filteredOperators) { filteredOperator ->
            operatorChip(
                selected = true,
                enabled = true,
                operator = filteredOperator.operator,
                showCheckIcon = true,
                onClick = { onRemove(filteredOperator) },
                modifier = Modifier,
            )
        }
    }
}

/**
 * Collects the tariffs state with lifecycle awareness and wraps navigateUp in
 * rememberDebouncedAction. Refreshing, adding, removing and resetting tariffs are passed through
 * as view-model method references.
 */
@Composable
fun tariffFilterRoute(
    navController: NavController,
    viewModel: ContractViewModel = hiltViewModel(),
) {
    val tariffs by viewModel.tariffs.collectAsStateWithLifecycle()
    val onNavigateUp = rememberDebouncedAction(
        remember<() -> Unit>(navController) { { navController.navigateUp() } },
    )
    tariffsScreen(
        onNavigateUp = onNavigateUp,
        tariffs = tariffs,
        refreshTariffs = viewModel::refreshTariffs,
        addFilteredTariff = viewModel::addFilteredTariff,
        removeFilteredTariff = viewModel::removeFilteredTariff,
        resetFilteredTariffs = viewModel::resetFilteredTariffs,
    )
}

/**
 * Uses the same scaffold and top bar layout as the operator screen, with resetFilteredTariffs as
 * the reset action. TariffList receives the state, every callback and the inner padding.
 */
@Composable
fun tariffsScreen(
    onNavigateUp: () -> Unit,
    tariffs: TariffsUiState,
    refreshTariffs: () -> Unit,
    addFilteredTariff: (SelectableTariff) -> Unit,
    removeFilteredTariff: (SelectableTariff) -> Unit,
    resetFilteredTariffs: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = LocalAppColors.current.background
    val title = stringResource(2131951838)
    ScaffoldWithTopBar(
        modifier,
        backgroundColor,
        TopBarOptions(
            title = title,
            containerColor = backgroundColor,
            onNavigateUp = onNavigateUp,
            actions = { ResetFilterButton(onClick = resetFilteredTariffs) },
        ),
    ) { innerPadding ->
        TariffList(tariffs, refreshTariffs, addFilteredTariff, removeFilteredTariff, innerPadding)
    }
}

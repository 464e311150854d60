package app.filter4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.fenrelio.FilteredOperator
import app.ui.components.SearchField
import kotlinx.collections.immutable.ImmutableList
import androidx.paging.compose.LazyPagingItems
import app.ui.components.bridge
import app.charging4.OperatorPreview

/**
 * Compiled-form entries of FilterScreensKt.kt for the Java restart lambdas (OptionalContent,
 * ContentLayout): arguments in the order the compiled callers pass them, then composer and changed
 * flags.
 */
object FilterScreensKt {

    /** The chips of the picked operators; a chip's close removes it (DispatchingComposable kind 10). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun chipGroup(filteredOperators: ImmutableList<*>, onRemove: (FilteredOperator) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        bridge(composer) { app.filter4.chipGroup(filteredOperators as ImmutableList<FilteredOperator>, onRemove) }

    /** The operator filter screen (SlotArgsLambda's default kind): the plain operatorsScreen. */
    @JvmStatic
    fun operatorsScreen(
        onNavigateUp: () -> Unit,
        onQueryChange: (String) -> Unit,
        query: State<String>,
        filteredOperatorsState: OperatorFilterCallbacks,
        operators: LazyPagingItems<OperatorPreview>,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) {
        app.filter4.operatorsScreen(onNavigateUp, onQueryChange, query, filteredOperatorsState, operators, modifier ?: Modifier)
    }

    /** The operator search field: [query] shown, each keystroke to [onQueryChange]; search hides the keyboard. */
    @JvmStatic
    fun searchField(query: State<String>, onQueryChange: (String) -> Unit, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val focusManager = LocalFocusManager.current
            val onSearch = remember(focusManager, onQueryChange) {
                { text: String ->
                    onQueryChange(text)
                    focusManager.clearFocus()
                }
            }
            SearchField.InputField(query.value, onQueryChange, onSearch)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The picked operators of the filter screen; a click opens the operator list. */
    @JvmStatic
    fun operatorsSection(operators: ImmutableList<*>, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            filteredOperatorsSection(operators as ImmutableList<FilteredOperator>, onClick, modifier ?: Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The picked tariffs of the filter screen; a click opens the tariff list. */
    @JvmStatic
    fun tariffsSection(tariffs: ImmutableList<*>, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            app.filter4.tariffsSection(tariffs as ImmutableList<SelectableTariff>, onClick, modifier ?: Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

    /** [app.filter4.adhocPaymentMethodsSection]; flags and composer come first. */
    @JvmStatic
    fun adhocPaymentMethodsSection(changed: Int, composer: Composer, methods: ImmutableList<*>, modifier: Modifier?, onChange: (Any?) -> Any?) {
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            app.filter4.adhocPaymentMethodsSection(methods as ImmutableList<SelectableAdhocPaymentMethod>, { onChange(it) }, modifier ?: Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

    /** [app.filter4.chargePointPlugTypesSection]; flags and composer come first. */
    @JvmStatic
    fun chargePointPlugTypesSection(changed: Int, composer: Composer, plugTypes: ImmutableList<*>, modifier: Modifier?, onChange: (Any?) -> Any?) {
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            app.filter4.chargePointPlugTypesSection(plugTypes as ImmutableList<SelectablePlugType>, { onChange(it) }, modifier ?: Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

    /** [app.filter4.plugTypesSection] (the plug type grid without its section frame); flags and composer come first. */
    @JvmStatic
    fun plugTypesSection(changed: Int, composer: Composer, plugTypes: ImmutableList<*>, modifier: Modifier?, onChange: (Any?) -> Any?) {
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            app.filter4.plugTypesSection(plugTypes as ImmutableList<SelectablePlugType>, { onChange(it) }, modifier ?: Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * The filter screen ([filterContent]) for its restart lambda FilterScreenContent: the filter
     * shown, one callback per filter section, operators/tariffs clicks, reset, whether the
     * provider filters show, and the modifier (default mask bit 18).
     */
    @JvmStatic
    fun filterContent(
        onNavigateUp: () -> Unit,
        filter: FilterUiState,
        filterChargePointPlugTypes: (List<SelectablePlugType>) -> Unit,
        filterPowerInterval: (app.charging4.ChargingSpeed) -> Unit,
        filterAdhocPaymentMethod: (List<SelectableAdhocPaymentMethod>) -> Unit,
        filterAppChargingPossible: (Boolean) -> Unit,
        filterOpenAtDateTime: (Boolean) -> Unit,
        filterFreeSpotsOnly: (Boolean) -> Unit,
        filterReducedPrice: (Boolean) -> Unit,
        filterMaxKWHPrice: (app.fenrelio.MaxKWHPrice) -> Unit,
        filterNoTimePrice: (Boolean) -> Unit,
        filterRoaming: (Boolean) -> Unit,
        filterProviderOnly: (Boolean) -> Unit,
        filterCarSharing: (Boolean) -> Unit,
        onOperatorsClicked: () -> Unit,
        onTariffsClicked: () -> Unit,
        resetFilter: () -> Unit,
        showProviderFilters: Boolean,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val block: @Composable () -> Unit = {
            app.filter4.filterContent(
                onNavigateUp, filter, filterChargePointPlugTypes, filterPowerInterval, filterAdhocPaymentMethod,
                filterAppChargingPossible, filterOpenAtDateTime, filterFreeSpotsOnly, filterReducedPrice,
                filterMaxKWHPrice, filterNoTimePrice, filterRoaming, filterProviderOnly, filterCarSharing,
                onOperatorsClicked, onTariffsClicked, resetFilter, showProviderFilters,
                if (default and (1 shl 18) != 0 || modifier == null) Modifier else modifier,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/*
 * Bundles an integer kind with up to four untyped captured values into one Function1 object, so
 * many small callbacks and list builders share a single class. invoke switches on kind: kinds 0 to
 * 11 each have their own branch, and any other kind runs the search-results branch at the end.
 * Each branch casts the four slots and the argument to the types it expects. Some branches add
 * rows to a LazyListScope, some react to a selection or input by calling view models, navigation
 * or state holders, and one returns the result of a lifecycle start effect.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.address.AddressSelection
import kotlinx.collections.immutable.ImmutableList
import app.common.ClickLambda
import app.common.ItemLambda
import app.compat.PermissionCompat
import createcontract.addcontract.nav.AddContractViewModel
import kotlinx.coroutines.CoroutineScope
import app.fenrelio.MaxKWHPrice
import app.format.DecimalHolder
import app.headers.HeaderContent
import addressform.unauth.InvoiceAddressListViewModel
import app.keys.IndexedKeyLambda
import app.launch.launchWithLifecycle
import app.lazy.LazyListScope
import app.lifecycle.LifecycleStartEffectScope
import app.lists.ListComposableSingletons
import app.lists.ListContentTypeLambda
import app.lists.ListItemContentLambda
import app.lists.ListKeyLambda
import app.charging4.Profile
import app.charging4.Provider
import app.model.TransactionList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navstate.BackStackManager
import app.paged.PagedItems
import app.paging.PagingContentType
import app.paging.PagingItemContent
import app.paging.PagingKeys
import app.paging.pagingItems
import app.places.PlaceDetails
import app.render.ExpandableState
import app.results.EmptyStopResult
import app.results.ObserverStopResult
import app.contractdetails.ResultHandler
import app.results.ResultObserver
import app.routes.AddressSelectionRoute
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.search.PlacesViewModel
import app.search.SearchComposableSingletons
import app.search.StationClickLambda
import app.search.StationsViewModel
import app.search.resultSection
import work.result.ErrorWithValue as ScreenError
import work.result.Loading as ScreenLoading
import work.result.ScreenState
import work.result.Success as ScreenSuccess
import app.charging4.StationItem
import app.stations.StationItemContent
import app.suggestions.SuggestionListContent
import app.tasks.TaskLambda
import app.transactions.transactionItems
import com.google.android.gms.internal.measurement.separatorItem
import de.syletec.ladeapp.R
import java.math.BigDecimal
import java.text.ParseException
import java.util.UUID
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.internal.composableLambdaInstance

public class ContentLambda : Function1<Any?, Any?> {
    /**
     * Fixed at construction and read only by invoke to pick a branch, so it must match the order
     * in which the slots were filled.
     */
    public val kind: Int
    /**
     * The four slots are untyped; a slot holding the wrong type for its kind only fails with a
     * ClassCastException when invoke runs, not when the object is built.
     */
    public val first: Any?
    public val second: Any?
    public val third: Any?
    public val fourth: Any?

    public constructor(state: ScreenState, onRetry: Function0<*>, onLoadMore: Function0<*>, onItemClick: Function1<*, *>) {
        // Kind 8 fills first with the item-click callback, second with the state, third with
        // onRetry and fourth with onLoadMore; branch 8 hands the third slot to errorItem.
        this.kind = 8
        this.second = state
        this.third = onRetry
        this.fourth = onLoadMore
        this.first = onItemClick
    }

    /**
     * Kind 10 has the same layout as kind 8, except that fourth holds the favorite callback that
     * branch 10 passes on to each station row.
     */
    public constructor(state: ScreenState, onRetry: Function0<*>, onItemClick: Function1<*, *>, onFavorizeStation: Function1<*, *>) {
        this.kind = 10
        this.second = state
        this.third = onRetry
        this.first = onItemClick
        this.fourth = onFavorizeStation
    }

    /**
     * General form: the slots are stored in the order given, so the caller must know which slot
     * each branch reads.
     */
    public constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kotlin picks this overload over the general one when the second argument is typed as a
     * Function1, and that callback then lands in first while the first argument goes to second.
     */
    public constructor(second: Any?, callback: Function1<*, *>, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = callback
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 7 keeps the query in third, the paged results in fourth and the recent items in second,
     * which is where branch 7 reads them.
     */
    public constructor(searchQuery: String, pagedItems: PagedItems, recentItems: ImmutableList<*>, onItemClick: Function1<*, *>) {
        this.kind = 7
        this.third = searchQuery
        this.fourth = pagedItems
        this.second = recentItems
        this.first = onItemClick
    }

    /**
     * Returns Unit for every branch except kind 2, which returns the stop result that its
     * lifecycle effect needs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (this.kind) {
            // Example: for items (a, selected) and (b, not selected) with b clicked, mode ordinal
            // 0 yields a unselected and b selected, while ordinal 1 yields both selected; the new
            // list goes to the callback in first.
            0 -> {
                val onSelectionChange = this.first as Function1<Any?, Any?>
                val items = this.second as ImmutableList<SelectionItemState>
                val mode = this.third as FlowAlignment
                // The clicked item in fourth is matched to list entries by id equality only, so
                // entries with duplicate ids are all toggled.
                val clickedId = (this.fourth as SelectionItemState).id
                // Only the type of the argument is checked; its value plays no part in the new
                // selection.
                o as Boolean
                // The first mode deselects every other item, the second only toggles the clicked one.
                val updated = items.map { item ->
                    when (mode.ordinal) {
                        0 -> if (item.id == clickedId) {
                            SelectionItemState(item.id, !item.isSelected)
                        } else {
                            SelectionItemState(item.id, false)
                        }
                        1 -> if (item.id == clickedId) {
                            SelectionItemState(item.id, !item.isSelected)
                        } else {
                            item
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                onSelectionChange.invoke(updated)
                Unit
            }
            // Adds one row per job, using the job list for keys and content types, and then a
            // single footer row.
            1 -> {
                val jobs = this.second as List<*>
                val executeJob = this.first as Function1<*, *>
                val coroutineScope = this.third as CoroutineScope
                val sheetState = this.fourth as ExpandableState
                val scope = o as LazyListScope
                val key = ListKeyLambda(0, jobs)
                val size = jobs.size
                val itemKey = IndexedKeyLambda(0, key, jobs)
                val contentType = ListContentTypeLambda(0, jobs)
                val itemContent = ListItemContentLambda(jobs, 16, executeJob, coroutineScope, sheetState)
                scope.items(size, itemKey, contentType, composableLambdaInstance(-589096418, true, itemContent))
                // The footer is added after the job rows, so it is last, and it is still shown
                // when the job list is empty.
                scope.item(content = ListComposableSingletons.footer)
                Unit
            }
            // Wires a saved-state result for a lifecycle start effect: values posted under the key
            // in the current back stack entry reach the handler while the effect is started.
            2 -> {
                val navController = this.first as NavController
                val key = this.second as String
                val resultHandler = this.third as ResultHandler
                val resultState = this.fourth as MutableState<*>
                val effectScope = o as LifecycleStartEffectScope
                val entry = navController.currentBackStackEntry
                // With no current back stack entry there is nothing to observe, so a stop result
                // is returned that does nothing.
                if (entry == null) {
                    EmptyStopResult()
                } else {
                    val savedStateHandle = entry.savedStateHandle
                    // getLiveData returns live data tied to this key in the entry's saved state,
                    // so the observer sees values set under the same key.
                    val liveData = savedStateHandle.getLiveData<Any?>(key)
                    // Observe until the effect stops; the returned result removes the observer again.
                    val observer = ResultObserver(savedStateHandle, key, resultHandler, resultState)
                    liveData.observeForever(observer)
                    ObserverStopResult(effectScope, liveData, observer)
                }
            }
            // Handles the address picked for a new contract, then opens address selection for the
            // matching customer.
            3 -> {
                val viewModel = this.first as AddContractViewModel
                val navigator = this.second as NavController
                val profileState = this.third as State<*>
                val customerId = this.fourth as String
                val selection = o as AddressSelection?
                if (selection == null) {
                    Unit
                } else {
                    // The view model is told about the address before the customer lookup, so it
                    // has already received the address even if the lookup below throws.
                    viewModel.onAddressSelected(selection.address)
                    val profile = (profileState.value as ScreenState).dataOrNull() as Profile?
                    val customer = profile?.customers?.firstOrNull { it.account.id == customerId }
                    if (customer == null) {
                        throw IllegalStateException("address selection feature can only be called if user is a customer")
                    }
                    // The offer id must already be stored under this saved-state key; if it is
                    // missing, the non-null assertion throws.
                    val offerId = viewModel.savedStateHandle.get<String>("add_contract_contract_offer_id")
                    navigator.navigate(AddressSelectionRoute(customer.type, offerId!!, false))
                    Unit
                }
            }
            // Starts a task for the chosen provider, tied to the lifecycle of the given back stack
            // entry.
            4 -> {
                val entry = this.first as NavBackStackEntry
                val viewModel = this.second as AddContractViewModel
                val navigator = this.third as NavController
                val isAddressModalVisible = this.fourth as MutableState<*>
                val provider = o as Provider
                launchWithLifecycle(entry, TaskLambda(viewModel, provider, navigator, isAddressModalVisible, 14))
                Unit
            }
            // When the argument is false, the station info sheet is shown unless the activity says
            // a permission rationale should be shown; when it is true, the request function stored
            // in fourth is called.
            5 -> {
                var context = this.first as Context
                val permission = this.second as String
                val showStationInfoSheet = this.third as MutableState<Boolean>
                val requestPermission = this.fourth as MutableState<*>
                if (!(o as Boolean)) {
                    // Walk up the wrapped contexts until the hosting activity is found.
                    while (true) {
                        // Activity is itself a ContextWrapper, so this check only fails for a
                        // context chain that ends before any activity is found.
                        if (context !is ContextWrapper) {
                            throw IllegalStateException("Permissions should be called in the context of an Activity")
                        }
                        if (context is Activity) {
                            // The rationale check needs an Activity, which is why the context is
                            // unwrapped first.
                            if (!PermissionCompat.shouldShowRequestPermissionRationale(context, permission)) {
                                showStationInfoSheet.value = true
                            }
                            break
                        }
                        context = context.baseContext
                    }
                } else {
                    (requestPermission.value as Function0<*>).invoke()
                }
                Unit
            }
            // Runs for each back stack entry it is given: it marks the pop as inclusive through
            // the shared ref and re-adds the start destination with its bundle in front of that
            // entry.
            6 -> {
                val popUpToInclusive = this.first as Ref.BooleanRef
                val backStackManager = this.second as BackStackManager
                val startDestination = this.third as NavDestination
                val startBundle = this.fourth as Bundle?
                val entry = o as NavBackStackEntry
                // The flag is written through a Ref so that the caller holding the same ref sees
                // the change after the callback returns.
                popUpToInclusive.element = true
                backStackManager.addEntryToBackStack(startDestination, startBundle, entry, emptyList())
                Unit
            }
            // Example: a query of "a" shows the recent-item suggestions, while "ab" or longer
            // switches to paged search results keyed by the two selectors.
            7 -> {
                val searchQuery = this.third as String
                val pagedItems = this.fourth as PagedItems
                val recentItems = this.second as ImmutableList<*>
                val onItemClick = this.first as Function1<*, *>
                val scope = o as LazyListScope
                // Queries shorter than two characters show the recent items instead of search results.
                if (searchQuery.length < 2) {
                    val suggestions = SuggestionListContent(recentItems, onItemClick, 1)
                    scope.item(content = composableLambdaInstance(604749589, true, suggestions))
                } else {
                    val keySelector = ItemLambda(6)
                    val secondKeySelector = ItemLambda(7)
                    val keys = PagingKeys(keySelector, secondKeySelector)
                    val contentType = PagingContentType(pagedItems, 2)
                    val itemContent = PagingItemContent(pagedItems, onItemClick, 4)
                    scope.pagingItems(pagedItems, keys, contentType, composableLambdaInstance(1085688953, true, itemContent))
                }
                Unit
            }
            // Shows one error row with the retry action for an error, one loading row while
            // loading, or the transaction rows from the loaded list.
            8 -> {
                val state = this.second as ScreenState
                val onExpand = this.third as Function0<*>
                val onLoadMore = this.fourth as Function0<*>
                val onItemClick = this.first as Function1<*, *>
                val scope = o as LazyListScope
                when (state) {
                    is ScreenError -> scope.errorItem(state.error.message(), onExpand)
                    is ScreenLoading -> scope.loadingItem()
                    is ScreenSuccess -> scope.transactionItems(state.data as TransactionList, onLoadMore, onItemClick)
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Parses the price text, rewrites the field in normalized form and reports the new
            // price.
            9 -> {
                val decimalHolder = this.second as DecimalHolder
                val onCallback = this.first as Function1<Any?, Any?>
                val maxPrice = this.third as MaxKWHPrice
                val inputText = this.fourth as MutableState<String>
                val input = o as String
                val decimalFormat = decimalHolder.decimalFormat
                var formatted: String? = null
                // A ParseException, or a result that is not a BigDecimal, leaves decimal null.
                val decimal: BigDecimal? = try {
                    decimalFormat.value.parse(input) as? BigDecimal
                } catch (e: ParseException) {
                    null
                }
                if (decimal != null) {
                    formatted = decimalFormat.value.format(decimal)
                }
                // Example: text that cannot be parsed clears the field to an empty string and
                // reports a price of null; valid text is shown reformatted by the same format.
                inputText.value = formatted ?: ""
                // The callback always fires, so a failed parse clears any price that was set
                // before.
                onCallback.invoke(maxPrice.copy(price = decimal))
                Unit
            }
            // Shows a loading row, an error row with the retry action, an empty row for an empty
            // list, or the stations grouped under optional headers.
            10 -> {
                val state = this.second as ScreenState
                val onExpand = this.third as Function0<*>
                val onItemClick = this.first as Function1<*, *>
                val onFavorizeStation = this.fourth as Function1<*, *>
                val scope = o as LazyListScope
                when (state) {
                    is ScreenLoading -> scope.loadingItem()
                    is ScreenError -> scope.errorItem(state.error.message(), onExpand)
                    is ScreenSuccess -> {
                        if ((state.data as ImmutableList<*>).isEmpty()) {
                            scope.emptyItem(ItemLambda(25))
                        } else {
                            // groupBy keeps keys in first-seen order and keeps item order within
                            // each group; for example, keys A, B, A give group A with the first
                            // and third stations, then group B.
                            val groups = (state.data as ImmutableList<StationItem>).groupBy { it.groupKey }
                            for (stations in groups.values) {
                                val title = stations.first().groupTitle
                                // The header title is taken from the first station of a group;
                                // when it is null, the group's rows appear with no header.
                                if (title != null) {
                                    val header = HeaderContent(title, 11)
                                    scope.item(content = composableLambdaInstance(-1305956723, true, header))
                                }
                                val keySource = ItemLambda(26)
                                val size = stations.size
                                val itemKey = IndexedKeyLambda(11, keySource, stations)
                                val contentType = ListContentTypeLambda(3, stations)
                                val itemContent = StationItemContent(stations, 16, onItemClick, onFavorizeStation, 0)
                                // Each group gets its own items call, so rows are keyed and typed
                                // within their group.
                                scope.items(size, itemKey, contentType, composableLambdaInstance(-589096418, true, itemContent))
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Starts a task for the given address id, tied to the lifecycle owner's lifecycle.
            11 -> {
                val lifecycleOwner = this.first as LifecycleOwner
                val viewModel = this.second as InvoiceAddressListViewModel
                val coroutineScope = this.third as CoroutineScope
                val navigator = this.fourth as NavController
                val addressId = o as UUID
                launchWithLifecycle(lifecycleOwner, TaskLambda(viewModel, coroutineScope, navigator, addressId, 20))
                Unit
            }
            else -> {
                // Any kind outside 0 to 11 lands here and builds the combined places and stations
                // results.
                val placesViewModel = this.first as PlacesViewModel
                val stationsViewModel = this.second as StationsViewModel
                val placeDetails = this.third as PlaceDetails
                val isEmpty = this.fourth as State<*>
                val scope = o as LazyListScope
                // When the empty flag is set, a single row keyed "allEmpty" replaces both
                // sections.
                if (isEmpty.value as Boolean) {
                    scope.item("allEmpty", "allEmpty", SearchComposableSingletons.allEmpty)
                } else {
                    // Places come first, then a separator row, then stations, each section built
                    // from its view model's current state.
                    scope.resultSection(
                        placesViewModel.state.value as ScreenState,
                        "places",
                        placesViewModel::onRefreshSuggestionsClicked,
                        ClickLambda(placesViewModel, 13),
                    )
                    scope.separatorItem(R.string.core_ui_generic_and)
                    scope.resultSection(
                        stationsViewModel.state.value as ScreenState,
                        "stations",
                        stationsViewModel::onRefreshStationsClicked,
                        StationClickLambda(stationsViewModel, placeDetails),
                    )
                }
                Unit
            }
        }
    }
}

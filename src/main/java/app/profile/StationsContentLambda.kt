/*
 * Builds lazy list and grid content and navigation transitions from one class whose constructor
 * picks a variant and stores its arguments in shared untyped fields, which invoke casts back
 * before branching on the variant. Variant 0 fills a profile list from a ScreenState: a loading
 * item, an error item with retry, or a header plus form. Variant 1 computes an AnimatedContent
 * transform between navigation entries and keeps a z index per entry id across calls. Variant 2
 * lays out a details grid of fixed sections followed by one cell per item. Variant 3 builds the
 * stations list: nearby stations with loading, error or empty fallbacks, recent stations when
 * present, then favorites or an empty card.
 */
package app.profile

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.StationActions
import app.charging4.Profile
import app.details.DetailsData
import app.details.sections.DetailsSectionLambda
import app.grid.content.GridItemContentLambda
import app.grid.span.GridLayoutLambda
import app.keys.KeySelector
import app.lists.ItemKeyLambda
import app.navigation.NavTransitionState
import app.navigation.entry.NavEntry
import app.overview.OverviewContent
import app.overview.OverviewSectionLambda
import app.overview.model.OverviewState
import app.profileform.ProfileFormContent
import app.recent.RecentContentType
import app.recent.items.RecentStationItem
import app.stations.search.FavoriteStationItem
import app.stations.search.LimitedItemContentType
import app.stations.search.LimitedItemKey
import app.stations.search.NearbyStationItem
import app.stations.search.StationsContent
import app.favorites.ui.StationsViewModel
import app.ui.StationCardStyle
import app.ui.common.CommonUi
import app.ui.common.CommonValues
import app.ui.common.IndexedKeyLambda
import app.ui.errorItem
import app.ui.lambdas.ContentTypeLambda
import app.ui.lambdas.ItemContentLambda
import app.ui.lambdas.StateToggleLambda
import app.ui.loadingItem
import app.util.ListUtils
import com.google.android.gms.internal.measurement.A1_2
import work.result.Loading as ChargesFlowCollector
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/**
 * Shared lambda for several lists and transitions; [variant] selects which one runs.
 */
class StationsContentLambda : (Any?) -> Any? {
    /**
     * Set to 0 to 3 by the constructor used; invoke reads every other field according to the
     * layout that constructor wrote, so a field's meaning depends on this value.
     */
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val callback: Function<*>
    val extra: Any?
    val fifth: Any?

    constructor(
        state: ScreenState<*>,
        onRetry: Function0<*>,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        firstChange: Function1<*, *>,
        secondChange: Function1<*, *>,
        extraAction: Function0<*>,
    ) {
        // Profile list layout: first is the screen state, second the retry action, third and
        // fourth the two form actions, callback and extra the two change handlers, fifth the extra
        // action.
        variant = 0
        first = state
        second = onRetry
        third = primaryAction
        fourth = secondaryAction
        callback = firstChange
        extra = secondChange
        fifth = extraAction
    }

    constructor(
        state: ScreenState<*>,
        viewModel: StationsViewModel,
        favoritesAction: Function0<*>,
        nearbyStations: State<*>,
        expandedState: MutableState<*>,
        onStationClick: Function2<*, *, *>,
        actions: StationActions,
    ) {
        // Stations layout: here second holds the favorites action and third the view model, the
        // reverse of the parameter order; the else branch of invoke reads them back the same
        // swapped way.
        variant = 3
        first = state
        third = viewModel
        second = favoritesAction
        fourth = nearbyStations
        fifth = expandedState
        callback = onStationClick
        extra = actions
    }

    constructor(
        zIndices: MutableObjectFloatMap<String>,
        transitionState: NavTransitionState,
        enterTransition: Function1<*, *>,
        exitTransition: Function1<*, *>,
        sizeTransform: Function1<*, *>,
        visibleEntries: State<*>,
        isGoingBack: MutableState<*>,
    ) {
        // Transition layout: callback, extra and third hold the enter, exit and size transform
        // factories, while fourth and fifth hold the visible entries and the going-back flag.
        variant = 1
        first = zIndices
        second = transitionState
        callback = enterTransition
        extra = exitTransition
        third = sizeTransform
        fourth = visibleEntries
        fifth = isGoingBack
    }

    constructor(
        items: List<*>,
        details: DetailsData,
        onDetailsAction: Function1<*, *>,
        detailsState: MutableState<*>,
        overview: OverviewState,
        onFirstSection: Function1<*, *>,
        onSecondSection: Function1<*, *>,
    ) {
        // Details grid layout: first is the item list, second the details, third the details
        // state, fourth the overview, and callback, extra and fifth the three handlers.
        variant = 2
        first = items
        second = details
        callback = onDetailsAction
        third = detailsState
        fourth = overview
        extra = onFirstSection
        fifth = onSecondSection
    }

    /**
     * Returns a ContentTransform for variant 1 and Unit for the others; arg must be the scope type
     * the chosen branch casts to, otherwise the cast throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                val state = first as ScreenState<*>
                val onRetry = second as Function0<*>
                val primaryAction = third as Function0<*>
                val secondaryAction = fourth as Function0<*>
                val firstChange = callback as Function1<*, *>
                val secondChange = extra as Function1<*, *>
                val extraAction = fifth as Function0<*>
                val scope = arg as LazyListScope
                // The when has no else branch, so a state that is none of the three listed types
                // adds no items at all.
                when (state) {
                    is ChargesFlowCollector -> scope.loadingItem()
                    is ErrorWithValue -> scope.errorItem(
                        state.error.message(),
                        onRetry,
                        null,
                        Modifier.fillMaxSize(),
                        60,
                    )
                    is Success -> {
                        // A Success payload that is not a Profile fails this cast.
                        val profile = state.data as Profile
                        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                        val header = ItemContentLambda(profile, 13)
                        // Two items are added in order: a header built from the profile, then the
                        // form wired to both actions, the extra action and both change handlers.
                        scope.item(content = composableLambdaInstance(2144843908, true, header) as @Composable LazyItemScope.() -> Unit)
                        val form = ProfileFormContent(
                            modifier,
                            primaryAction,
                            secondaryAction,
                            profile,
                            extraAction,
                            firstChange,
                            secondChange,
                        )
                        scope.item(content = composableLambdaInstance(-189453267, true, form) as @Composable LazyItemScope.() -> Unit)
                    }
                }
                return Unit
            }
            1 -> {
                // The casts restore the function and state types the transition constructor
                // received as untyped fields.
                val zIndices = first as MutableObjectFloatMap<String>
                val transitionState = second as NavTransitionState
                val enterTransition = callback as (AnimatedContentTransitionScope<NavEntry>) -> EnterTransition
                val exitTransition = extra as (AnimatedContentTransitionScope<NavEntry>) -> ExitTransition
                val sizeTransform = third as (AnimatedContentTransitionScope<NavEntry>) -> SizeTransform?
                val visibleEntries = fourth as State<List<*>>
                val isGoingBack = fifth as MutableState<Boolean>
                val scope = arg as AnimatedContentTransitionScope<NavEntry>
                val transform: ContentTransform
                // Entries missing from visibleEntries get no animation and no z index is recorded
                // for the target.
                if (visibleEntries.value.contains(scope.initialState)) {
                    // The target entry is drawn above or below the initial one depending on direction.
                    var zIndex = zIndices.getOrPut(scope.initialState.id) { 0f }
                    // A transition to the same id keeps the z index unchanged. Example: an initial
                    // entry stored at 2f gives the target 3f when neither popping nor going back,
                    // and 1f otherwise; an unseen initial entry starts at 0f, which getOrPut also
                    // stores.
                    if (scope.targetState.id != scope.initialState.id) {
                        if (!transitionState.isPopping.value && !isGoingBack.value) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // Stored under the target id so the next transition from this entry starts
                    // from its z index.
                    zIndices[scope.targetState.id] = zIndex
                    // Both factories and the size transform receive the same scope; the z index
                    // passed here decides whether the target content draws above or below the
                    // initial content.
                    transform = ContentTransform(
                        enterTransition(scope),
                        exitTransition(scope),
                        zIndex,
                        sizeTransform(scope),
                    )
                } else {
                    // Both halves are None, so the switch happens without animation.
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                return transform
            }
            2 -> {
                val items = first as List<*>
                val details = second as DetailsData
                val onDetailsAction = callback as Function1<*, *>
                val detailsState = third as MutableState<*>
                val overview = fourth as OverviewState
                val onFirstSection = extra as Function1<*, *>
                val onSecondSection = fifth as Function1<*, *>
                val scope = arg as LazyGridScope
                // Six fixed cells come first, each given a span from GridLayoutLambda: the details
                // header, the details section, two overview sections with their own handlers, then
                // the two shared overview contents.
                scope.item(
                    span = GridLayoutLambda(12),
                    content = composableLambdaInstance(1944986012, true, ItemContentLambda(details, 28)) as @Composable LazyGridItemScope.() -> Unit,
                )
                scope.item(
                    span = GridLayoutLambda(14),
                    content = composableLambdaInstance(
                        -1438181051,
                        true,
                        DetailsSectionLambda(details, onDetailsAction, detailsState, 27),
                    ) as @Composable LazyGridItemScope.() -> Unit,
                )
                scope.item(
                    span = GridLayoutLambda(15),
                    content = composableLambdaInstance(-385144284, true, OverviewSectionLambda(overview, onFirstSection, 0)) as @Composable LazyGridItemScope.() -> Unit,
                )
                scope.item(
                    span = GridLayoutLambda(16),
                    content = composableLambdaInstance(667892483, true, OverviewSectionLambda(overview, onSecondSection, 1)) as @Composable LazyGridItemScope.() -> Unit,
                )
                scope.item(span = GridLayoutLambda(10), content = OverviewContent.primary)
                scope.item(span = GridLayoutLambda(11), content = OverviewContent.secondary)
                val keySelector = GridLayoutLambda(13)
                // One cell per entry of items follows; key, content type and content are all built
                // over the same list, and passing null as span leaves each cell at the grid's
                // default span.
                val size = items.size
                val key = ItemKeyLambda(9, keySelector, items)
                val contentType = ContentTypeLambda(5, items)
                val itemContent = GridItemContentLambda(1, items)
                scope.items(size, key, null, contentType, composableLambdaInstance(699646206, true, itemContent) as @Composable LazyGridItemScope.(Int) -> Unit)
                return Unit
            }
            else -> {
                // The second and third fields are read back swapped, matching the stations
                // constructor.
                val state = first as ScreenState<*>
                val viewModel = third as StationsViewModel
                val favoritesAction = second as Function0<*>
                val nearbyStations = fourth as State<List<*>>
                val expandedState = fifth as MutableState<Boolean>
                val onStationClick = callback as Function2<*, *, *>
                val actions = extra as StationActions
                val scope = arg as LazyListScope
                val defaultValue = CommonValues.defaultValue
                // A fixed anchor item, keyed and typed "anchor", always comes first.
                scope.item("anchor", "anchor", CommonUi.anchorContent)
                // A1_2.c is called before the nearby rows, before the recent rows and before
                // favorites; only the recent call depends on data.
                A1_2.c(scope, 2131953036)
                // A non-empty nearby list takes precedence over the load state, so it is shown
                // even while the state is loading or failed.
                if (!nearbyStations.value.isEmpty()) {
                    val value = nearbyStations.value
                    val expanded = expandedState.value
                    val keySelector = KeySelector(10)
                    val toggle = StateToggleLambda(expandedState, 15)
                    val spacing = 16.dp
                    val list = ListUtils.limit(value, 10)
                    // Only the first entries are shown until expanded; one more row is added for the toggle.
                    val hasMore = list.size > 5
                    // Example: 8 entries collapsed give visibleCount 5 and count 6, five stations
                    // plus the toggle row; expanded they give 8 and count 9; 4 entries give 4 and
                    // count 4 with no toggle row.
                    var visibleCount = 5
                    if (expanded || !hasMore) {
                        visibleCount = list.size
                    }
                    val count = if (hasMore) visibleCount + 1 else visibleCount
                    // Key, content type and row content receive the same visibleCount and list, so
                    // all three agree on how many rows are stations.
                    val key = LimitedItemKey(visibleCount, 0, list, keySelector)
                    val contentType = LimitedItemContentType(visibleCount, 0, list)
                    // The row content also gets hasMore, the toggle and the current expanded
                    // value, which it needs for the extra toggle row.
                    val itemContent = NearbyStationItem(
                        visibleCount,
                        spacing,
                        hasMore,
                        toggle,
                        list,
                        expanded,
                        onStationClick,
                        actions,
                    )
                    scope.items(count, key, contentType, composableLambdaInstance(1628666950, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                } else if (state is ChargesFlowCollector) {
                    // The loading and error items appear only when the nearby list is empty.
                    scope.item("station.loading", "contentLoading", StationsContent.loading)
                } else if (state is ErrorWithValue) {
                    // Retry from this error card calls the view model's
                    // refreshNearbyStationsClicked.
                    scope.errorItem(
                        state.error.message(),
                        viewModel::refreshNearbyStationsClicked,
                        StationCardStyle.CARD,
                        Modifier.padding(horizontal = 16.dp),
                        28,
                    )
                } else {
                    // Any other state with an empty nearby list shows the empty-nearby card; the
                    // concatenated key is "empty.nearby".
                    scope.item("empty." + "nearby", "empty", StationsContent.emptyNearby)
                }
                // The recent section, including its A1_2.c call, is skipped entirely when
                // dataOrNull gives null or an empty list.
                val recentStations = viewModel.recentStations.value.dataOrNull()
                if (recentStations != null && !recentStations.isEmpty()) {
                    A1_2.c(scope, 2131953039)
                    val keySelector = KeySelector(11)
                    val size = recentStations.size
                    val key = IndexedKeyLambda(15, keySelector, recentStations)
                    val contentType = RecentContentType(recentStations, 4)
                    // Every recent row gets the same station click handler and actions as the
                    // nearby rows.
                    val itemContent = RecentStationItem(recentStations, 16, onStationClick, actions, 1)
                    scope.items(size, key, contentType, composableLambdaInstance(-589096418, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                }
                A1_2.c(scope, 2131953033)
                // A null result from dataOrNull counts as an empty list, so the empty-favorites
                // card is shown in that case too.
                val favorites = viewModel.favoriteStations.value.dataOrNull() ?: emptyList()
                if (favorites.isEmpty()) {
                    scope.item("empty-favorites", "InfoCardEmpty", StationsContent.emptyFavorites)
                } else {
                    val keySelector = KeySelector(12)
                    val spacing = 16.dp
                    val list = ListUtils.limit(favorites, Int.MAX_VALUE)
                    // Only the first entries are shown; one more row is added when more exist.
                    val hasMore = list.size > 15
                    // There is no expanded state here. Example: 20 favorites give visibleCount 15
                    // and count 16, the last row being the extra one; 15 or fewer show all of them
                    // with no extra row.
                    var visibleCount = 15
                    if (!hasMore) {
                        visibleCount = list.size
                    }
                    val count = if (hasMore) visibleCount + 1 else visibleCount
                    val key = LimitedItemKey(visibleCount, 1, list, keySelector)
                    val contentType = LimitedItemContentType(visibleCount, 1, list)
                    // Unlike the nearby rows, the favorite rows receive favoritesAction instead of
                    // a toggle and expanded flag.
                    val itemContent = FavoriteStationItem(
                        visibleCount,
                        spacing,
                        hasMore,
                        favoritesAction,
                        list,
                        onStationClick,
                        actions,
                    )
                    scope.items(count, key, contentType, composableLambdaInstance(1628666950, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                }
                // Every list branch returns Unit because its work is done by adding items to the
                // scope.
                return Unit
            }
        }
    }
}

/*
 * Packs the inputs of eight kinds of composable screen content into one Function3 that holds five
 * untyped slots and a kind tag. Each typed constructor writes its arguments into the slots in its
 * own arrangement, and invoke casts them back and draws the matching branch. invoke receives a
 * scope or padding as p1, the Composer as p2 and an Int change mask as p3. Each branch uses the
 * mask, and values it has remembered in the composer, to decide whether to draw again or skip. The
 * slot mapping in a constructor and the casts in its branch must be changed together, because a
 * mismatch only fails at composition time.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.catalog.CatalogState
import app.common.AppIcons
import app.common.LazyGrids
import app.common.LazyLists
import app.components.CardSections
import app.components.DetailCards
import app.components.MyLocationIcon
import app.composition.Lambdas
import app.details.DetailsData
import app.grid.GridContent
import app.liststate.ListStates
import app.lists.ListContent
import app.map.MapViewState
import app.map.controls.MapControls
import app.model.DetailData
import app.model.HeaderData
import app.model.ListData
import app.model.NoticeData
import app.overview.OverviewState
import app.res.Strings
import app.scrolling.GridScrollController
import app.settings.SettingsState
import app.settings.ui.SettingRowContent
import work.result.ScreenState
import app.widgets.Controls
import app.widgets.Metric
import app.widgets.Sections
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Composable screen content dispatched by [kind].
 */
class ScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Kinds 0, 3 and 5 can only be set through the general
     * constructor, and kind 7 or any other unlisted value falls through to the last branch.
     */
    val kind: Int
    /**
     * Each slot means something different per kind: owner holds the OverviewState for kind 7, the
     * SettingsState for kind 4 and the MapViewState for kind 6, while callback holds the Modifier
     * for kinds 0, 1 and 4.
     */
    val owner: Any?
    val callback: Any?
    val title: Any?
    val subtitle: Any?
    val onClick: Any?

    constructor(
        overview: OverviewState,
        onSelect: Function1<*, *>,
        firstText: String,
        secondText: String,
        onDismiss: Function0<*>,
    ) {
        // Kind 7 is handled by the last branch of invoke, which reads owner, callback, title,
        // subtitle and onClick back in exactly this mapping.
        kind = 7
        owner = overview
        callback = onSelect
        title = firstText
        subtitle = secondText
        onClick = onDismiss
    }

    constructor(
        modifier: Modifier,
        settings: SettingsState,
        onFirstChange: Function1<*, *>,
        onSecondChange: Function1<*, *>,
        onThirdChange: Function1<*, *>,
    ) {
        // For kind 4 the Modifier goes into callback and the three change callbacks go into title,
        // onClick and subtitle, in that order.
        kind = 4
        callback = modifier
        owner = settings
        title = onFirstChange
        onClick = onSecondChange
        subtitle = onThirdChange
    }

    constructor(
        state: ScreenState,
        first: Metric?,
        second: Metric?,
        modifier: Modifier,
        details: DetailData,
    ) {
        // Both metrics are stored as nullable here, but branch 1 applies !! to each of them, so
        // both must be non-null when the content is composed or a NullPointerException is thrown.
        kind = 1
        owner = state
        title = first
        onClick = second
        callback = modifier
        subtitle = details
    }

    constructor(
        mapState: MapViewState,
        onMyLocation: Function0<*>,
        onSecondAction: Function0<*>,
        notice: NoticeData?,
        onNotice: Function0<*>,
    ) {
        // For kind 6 the my-location callback goes into onClick and the second action into
        // callback, the reverse of how their parameter names might suggest.
        kind = 6
        owner = mapState
        onClick = onMyLocation
        callback = onSecondAction
        title = notice
        subtitle = onNotice
    }

    constructor(
        header: HeaderData,
        label: String,
        onHeaderClick: Function0<*>,
        onOpen: Function0<*>,
        details: DetailsData?,
    ) {
        // title holds onOpen, which branch 2 casts to a non-null () -> Unit, so a null there
        // throws when the content is composed.
        kind = 2
        owner = header
        callback = label
        onClick = onHeaderClick
        title = onOpen
        subtitle = details
    }

    /**
     * Accepts any kind and checks no slot types, so a wrong value only surfaces as a
     * ClassCastException inside invoke. The onClick parameter requires a function here, while the
     * field is Any? so the kind 1 constructor can store a Metric in it.
     */
    constructor(owner: Any?, callback: Any?, title: Any?, onClick: Function<*>, subtitle: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.callback = callback
        this.title = title
        this.onClick = onClick
        this.subtitle = subtitle
    }

    /**
     * p1 is read only by kinds 0, 3, 5, 6 and 7. p2 must be the Composer and p3 the boxed Int
     * change mask.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val errorStyle = owner as ErrorStyle?
                val modifier = callback as Modifier
                val error = title as Throwable?
                val onRetry = onClick as Function0<*>?
                val options = subtitle as ErrorOptions?
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // If bits 1 and 2 (mask 6) are both clear, the caller has not said whether
                // itemScope changed. composer.changed then compares it with the value from the
                // last composition and adds 4 if it differs or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                // Worked example: with p3 = 16 and an unchanged scope, changed becomes 18, and 18
                // and 0x13 = 18, so parametersChanged is false and flags is 0, which lets the
                // composer skip. With a changed scope, changed becomes 20, and 20 and 0x13 = 16,
                // so the branch runs.
                if (composer.shouldExecute(parametersChanged = (changed and 0x13) != 18, flags = changed and 1)) {
                    ErrorViews.ErrorContent(
                        error,
                        onRetry,
                        errorStyle,
                        if (errorStyle == ErrorStyle.BLOCK) {
                            // Only the BLOCK style adds a modifier derived from itemScope after
                            // the caller's modifier; every other style passes the caller's
                            // modifier unchanged.
                            modifier.then(androidx.compose.foundation.lazy.a_2.a(itemScope, Modifier))
                        } else {
                            modifier
                        },
                        options,
                        composer,
                        0,
                        0,
                    )
                } else {
                    // Keeps the output of the previous composition for this group when nothing
                    // relevant changed.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val state = owner as ScreenState
                val first = title as Metric?
                val second = onClick as Metric?
                val modifier = callback as Modifier
                val details = subtitle as DetailData?
                val composer = p2 as Composer
                val changed = p3 as Int
                // Kinds 1, 2 and 4 read no p1, so only bits 0 and 4 are tested: p3 = 16 makes
                // parametersChanged false, while 0, 17 or 18 make it true.
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    // The summary is read from state on every run and is not remembered, so each
                    // recomposition uses the current data.
                    val summary = state.data.summary
                    val firstValue = first!!
                    val secondValue = second!!
                    // The vertical 8dp padding is applied before fillMaxWidth, after whatever the
                    // caller's modifier already contains.
                    val cardModifier = modifier.padding(vertical = 8.dp).fillMaxWidth()
                    // DetailCard receives the second metric before the first, the reverse of the
                    // constructor order.
                    DetailCards.DetailCard(details, summary, secondValue, firstValue, cardModifier, composer, 24576)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val header = owner as HeaderData?
                val label = callback as String?
                val onHeaderClick = onClick as Function0<*>?
                val onOpen = title as () -> Unit
                val details = subtitle as DetailsData?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    // The header is always drawn, whether or not details are present.
                    CardSections.Header(header, label, onHeaderClick, composer, 0)
                    // clickable comes before padding, so the tap area that calls onOpen includes
                    // the 16dp and 12dp padding. The same modifier is shared by both the details
                    // view and the placeholder.
                    val contentModifier = Modifier.clickable(onClick = onOpen)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                    if (details != null) {
                        // Each branch uses its own group key, so switching between details and the
                        // placeholder replaces that branch's composition state instead of reusing
                        // the other one's.
                        composer.startReplaceGroup(295971669)
                        Controls.Separator(0, 1, composer, null)
                        CardSections.Details(details, contentModifier, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(296099761)
                        Controls.Separator(0, 1, composer, null)
                        CardSections.Placeholder(contentModifier, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val metric = owner as Metric?
                val listData = callback as ListData?
                val dialog = title as DialogController?
                val onAction = onClick as Function1<*, *>?
                val textState = subtitle as MutableState<*>?
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change check as kind 0, but applied to the contentPadding from p1.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute(parametersChanged = (changed and 0x13) != 18, flags = changed and 1)) {
                    val listState = ListStates.rememberListState(0, 3, composer)
                    // consumeWindowInsets marks the insets already covered by contentPadding as
                    // used, so imePadding only adds the part of the keyboard inset that goes
                    // beyond them.
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // Only these four inputs are compared. textState is not, so the remembered
                    // ListContent keeps the textState it was built with until one of the four
                    // changes.
                    val invalid = composer.changedInstance(metric) or composer.changedInstance(listData) or
                        composer.changed(dialog) or composer.changed(onAction)
                    var content = composer.rememberedValue()
                    // On first composition rememberedValue returns Composer.Empty, so the content
                    // lambda is always built once and then reused until invalid is true.
                    if (invalid || content === Composer.Empty) {
                        content = ListContent(listData, metric, dialog, textState, onAction, 0)
                        composer.updateRememberedValue(content)
                    }
                    // (changed shl 6) and 0x380 moves the contentPadding change bits from bits 1
                    // to 3 into bits 7 to 9, the slot of List's third argument. For example,
                    // changed = 20 gives 1280 and 0x380 = 256.
                    LazyLists.List(
                        modifier, listState, contentPadding, null, null, null, false, null,
                        content as Function1<*, *>, composer, (changed shl 6) and 0x380, 504,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val modifier = callback as Modifier?
                val settings = owner as SettingsState?
                val onFirstChange = title as Function1<*, *>?
                val onSecondChange = onClick as Function1<*, *>?
                val onThirdChange = subtitle as Function1<*, *>?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(parametersChanged = (changed and 0x11) != 16, flags = changed and 1)) {
                    // The title text comes from Strings.get using a resource id, and the section
                    // title gets the default values of its remaining parameters.
                    Sections.SectionTitle(Strings.get(2131951828, composer), null, 0f, 0f, composer, 0, 14)
                    // Each of the three rows gets its own SettingRowContent built from settings,
                    // one change callback and a different trailing number, wrapped by
                    // Lambdas.rememberLambda under a fixed key. The first row passes true in the
                    // third flag position and the third row passes true in the fourth.
                    Sections.SectionItem(
                        modifier, null, true, false, false, false, false, null, null,
                        Lambdas.rememberLambda(1161039587, SettingRowContent(settings, onFirstChange, 8), composer),
                        composer, 805306758, 506,
                    )
                    Sections.SectionItem(
                        modifier, null, false, false, false, false, false, null, null,
                        Lambdas.rememberLambda(-271113894, SettingRowContent(settings, onSecondChange, 0), composer),
                        composer, 805306374, 510,
                    )
                    Sections.SectionItem(
                        modifier, null, false, true, false, false, false, null, null,
                        Lambdas.rememberLambda(665601691, SettingRowContent(settings, onThirdChange, 1), composer),
                        composer, 805309446, 502,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val onSelect = owner as Function1<*, *>?
                val catalog = callback as CatalogState?
                val onFirstAction = title as Function1<*, *>?
                val onSecondAction = onClick as Function1<*, *>?
                val items = subtitle as List<*>?
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute(parametersChanged = (changed and 0x13) != 18, flags = changed and 1)) {
                    // The nested replaceable groups keep the remembered scope, the controller and
                    // the query in fixed positions. Every start call must be matched by an end
                    // call in the same order, or the composer's group structure breaks.
                    composer.startReplaceableGroup(1631745107)
                    composer.startReplaceableGroup(773894976)
                    composer.startReplaceableGroup(-492369756)
                    var scopeHolder = composer.rememberedValue()
                    if (scopeHolder === Composer.Empty) {
                        // The coroutine scope is created only on first composition and stored
                        // inside a canceller, which cancels the scope when this remembered value
                        // leaves the composition.
                        val createdScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        val canceller = CompositionScopedCoroutineScopeCanceller(createdScope)
                        composer.updateRememberedValue(canceller)
                        scopeHolder = canceller
                    }
                    composer.endReplaceableGroup()
                    val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1776161880)
                    var controllerHolder = composer.rememberedValue()
                    if (controllerHolder === Composer.Empty) {
                        // The scroll controller is bound to the scope above and created only once
                        // per composition position, so it survives recompositions.
                        controllerHolder = GridScrollController(scope)
                        composer.updateRememberedValue(controllerHolder)
                    }
                    val scrollController = controllerHolder as GridScrollController
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    var queryHolder = composer.rememberedValue()
                    if (queryHolder === Composer.Empty) {
                        // The query state is created once and handed to GridContent as a
                        // MutableState. Since it is not part of the invalidation check, changes to
                        // the query text do not rebuild the content lambda.
                        queryHolder = mutableStateOf(TextFieldValue(""))
                        composer.updateRememberedValue(queryHolder)
                    }
                    val query = queryHolder as MutableState<*>
                    val outerModifier = Modifier.fillMaxSize().padding(contentPadding)
                    val spacing = 8.dp
                    // The same 8dp value is used for the horizontal inset and for the gaps between
                    // rows and between columns.
                    val gridModifier = outerModifier.padding(horizontal = spacing)
                        .consumeWindowInsets(contentPadding)
                        .imePadding()
                    val rowSpacing = Arrangement.spacedBy(spacing)
                    val columnSpacing = Arrangement.spacedBy(spacing)
                    // The grid always has exactly two columns, whatever the width.
                    val columns = GridCells.Fixed(2)
                    // items is compared by instance, while the other five inputs use changed. A
                    // change in any of the six rebuilds GridContent on the next run.
                    val invalid = composer.changed(scrollController) or composer.changed(onSelect) or
                        composer.changed(catalog) or composer.changed(onFirstAction) or
                        composer.changed(onSecondAction) or composer.changedInstance(items)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        val created = GridContent(
                            items, scrollController, onSelect, query, catalog, onFirstAction, onSecondAction,
                        )
                        composer.updateRememberedValue(created)
                        content = created
                    }
                    LazyGrids.Grid(
                        columns, gridModifier, null, null, rowSpacing, columnSpacing, null, false, null,
                        content as Function1<*, *>, composer, 1769472, 0, 924,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val mapState = owner as MapViewState?
                val onMyLocation = onClick as Function0<*>?
                val onSecondAction = callback as Function0<*>?
                val notice = title as NoticeData?
                val onNotice = subtitle as Function0<*>?
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(columnScope)) 4 else 2
                }
                if (composer.shouldExecute(parametersChanged = (changed and 0x13) != 18, flags = changed and 1)) {
                    val alignment: Alignment.Horizontal = Alignment.End
                    // Each control is aligned to the End edge separately, because align applies
                    // only to the child it modifies inside the ColumnScope.
                    val alignedModifier = with(columnScope) { Modifier.align(alignment) }
                    MapControls.Buttons(mapState, alignedModifier, composer, 0)
                    // Das Symbol wird einmal gebaut und danach wiederverwendet.
                    var icon = MyLocationIcon.cached
                    if (icon == null) {
                        // MyLocationIcon.cached is shared by every ScreenContent instance. The
                        // icon is drawn in a 960 by 960 unit viewport scaled down to 24dp, so the
                        // path coordinates below are in viewport units.
                        icon = ImageVector.Builder(
                            name = "MyLocation",
                            defaultWidth = 24.dp,
                            defaultHeight = 24.dp,
                            viewportWidth = 960f,
                            viewportHeight = 960f,
                        ).apply {
                            // The whole icon is one path filled with a single solid colour and
                            // made of several closed subpaths.
                            path(fill = SolidColor(Color(0xFFE3E3E3))) {
                                moveTo(440f, 918f)
                                verticalLineToRelative(-80f)
                                quadToRelative(-125f, -14f, -214.5f, -103.5f)
                                reflectiveQuadTo(122f, 520f)
                                lineTo(42f, 520f)
                                verticalLineToRelative(-80f)
                                horizontalLineToRelative(80f)
                                quadToRelative(14f, -125f, 103.5f, -214.5f)
                                reflectiveQuadTo(440f, 122f)
                                verticalLineToRelative(-80f)
                                horizontalLineToRelative(80f)
                                verticalLineToRelative(80f)
                                quadToRelative(125f, 14f, 214.5f, 103.5f)
                                reflectiveQuadTo(838f, 440f)
                                horizontalLineToRelative(80f)
                                verticalLineToRelative(80f)
                                horizontalLineToRelative(-80f)
                                quadToRelative(-14f, 125f, -103.5f, 214.5f)
                                reflectiveQuadTo(520f, 838f)
                                verticalLineToRelative(80f)
                                horizontalLineToRelative(-80f)
                                close()
                                moveTo(480f, 760f)
                                quadToRelative(116f, 0f, 198f, -82f)
                                reflectiveQuadToRelative(82f, -198f)
                                quadToRelative(0f, -116f, -82f, -198f)
                                reflectiveQuadToRelative(-198f, -82f)
                                quadToRelative(-116f, 0f, -198f, 82f)
                                reflectiveQuadToRelative(-82f, 198f)
                                quadToRelative(0f, 116f, 82f, 198f)
                                reflectiveQuadToRelative(198f, 82f)
                                close()
                                moveTo(480f, 640f)
                                quadToRelative(-66f, 0f, -113f, -47f)
                                reflectiveQuadToRelative(-47f, -113f)
                                quadToRelative(0f, -66f, 47f, -113f)
                                reflectiveQuadToRelative(113f, -47f)
                                quadToRelative(66f, 0f, 113f, 47f)
                                reflectiveQuadToRelative(47f, 113f)
                                quadToRelative(0f, 66f, -47f, 113f)
                                reflectiveQuadToRelative(-113f, 47f)
                                close()
                                moveTo(480f, 560f)
                                quadToRelative(33f, 0f, 56.5f, -23.5f)
                                reflectiveQuadTo(560f, 480f)
                                quadToRelative(0f, -33f, -23.5f, -56.5f)
                                reflectiveQuadTo(480f, 400f)
                                quadToRelative(-33f, 0f, -56.5f, 23.5f)
                                reflectiveQuadTo(400f, 480f)
                                quadToRelative(0f, 33f, 23.5f, 56.5f)
                                reflectiveQuadTo(480f, 560f)
                                close()
                                moveTo(480f, 480f)
                                close()
                            }
                        }.build()
                        // Storing the built vector means later compositions skip the builder
                        // entirely.
                        MyLocationIcon.cached = icon
                    }
                    Controls.IconAction(
                        icon, Strings.get(2131952391, composer), onMyLocation,
                        with(columnScope) { Modifier.align(alignment) }, false, composer, 0,
                    )
                    Controls.IconLabelButton(
                        AppIcons.actionIcon(), Strings.get(2131952394, composer), onSecondAction,
                        with(columnScope) { Modifier.align(alignment) }, 0L, 0L, false, composer, 0, 112,
                    )
                    // The notice row is shown only when notice is non-null. It receives onNotice
                    // and the notice's message.
                    if (notice != null) {
                        composer.startReplaceGroup(-820088704)
                        NoticeViews.NoticeRow(onNotice, notice.message, null, composer, 0)
                    } else {
                        composer.startReplaceGroup(-821829912)
                    }
                    // One endReplaceGroup closes whichever of the two groups was started above, so
                    // both branches must start exactly one group.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Handles kind 7 and every other value not matched above.
                val overview = owner as OverviewState?
                val onSelect = callback as Function1<*, *>?
                val firstText = title as String?
                val secondText = subtitle as String?
                val onDismiss = onClick as Function0<*>?
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(contentPadding)) 4 else 2
                }
                if (composer.shouldExecute(parametersChanged = (changed and 0x13) != 18, flags = changed and 1)) {
                    val modifier = Modifier.fillMaxSize().consumeWindowInsets(contentPadding).imePadding()
                    // overview is compared by instance and the other four inputs by changed. Any
                    // change rebuilds the ListContent built from these five values.
                    val invalid = composer.changedInstance(overview) or composer.changed(onSelect) or
                        composer.changed(firstText) or composer.changed(secondText) or composer.changed(onDismiss)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = ListContent(overview, onSelect, firstText, secondText, onDismiss)
                        composer.updateRememberedValue(content)
                    }
                    // Unlike kind 3, no list state is passed here, and the contentPadding change
                    // bits are moved into the third argument slot in the same way.
                    LazyLists.List(
                        modifier, null, contentPadding, null, null, null, false, null,
                        content as Function1<*, *>, composer, (changed shl 6) and 0x380, 506,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit, even those that skipped drawing.
        return Unit
    }
}

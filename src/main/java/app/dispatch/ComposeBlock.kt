/*
 * Renders many small Compose UI blocks from one three-argument function object: invoke picks a
 * block by caseIndex, casts the two captured values to that block's inputs, and reads the call
 * arguments as an optional scope or value (p1), the composer (p2) and the change flags (p3). Most
 * blocks share one pattern: ask the composer whether the body must run and otherwise skip the
 * whole group; keep callbacks and derived values in composer slots, rebuilding them only when
 * their inputs change; and emit layout nodes by creating or reusing a node, then setting its
 * measure policy, locals, key hash and modifier before composing children. Block 26 composes
 * nothing and instead appends argument values to a route builder. Every startGroup or startNode
 * must be closed by a matching endGroup in the same order, or later compositions read the slot
 * table out of step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import actions.ItemLambda
import android.view.View
import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.gestures.TransformableKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import animation.Animations
import animation.Converters
import banners.BannerInfo
import callbacks.ToggleOption
import cards.CardRowContent
import cards.DateRowContent
import charging.ChargeSession
import chargingcards.CardActions
import chargingcards.CardScreen
import chargingcards.CardViews
import checks.Preconditions
import common.Banners
import common.DateHeaders
import common.EntryTypes
import common.LinkIcons
import common.StatusStyles
import components.ProfileActions
import components.Rows
import components.Texts
import components.Widgets
import contracts.ContractFilters
import contractviews.EntryExtras
import contractviews.FilterContent
import contractviews.SummaryViews
import details.StationScreenData
import geometry.PackedOffset
import gestures.TransformState
import handlers.GestureTransform
import helpers.ImmutableLists
import helpers.LazyColumns
import helpers.OptionIcons
import helpers.ThemeAccess
import coil3.ImageLoader
import immutable.ImmutableItems
import java.time.LocalDate
import lambda.ComposableBlock
import lambda.ComposableLambdas
import layout.ColumnContent
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import layout.ContentPaddings
import layout.FlowContent
import androidx.compose.foundation.layout.IntrinsicSize as IntrinsicMode
import layout.LayoutHelpers
import androidx.compose.foundation.lazy.LazyListState as ListScrollState
import loading.FailedState
import work.result.ScreenState as LoadState
import loading.LoadedState
import material.BottomSheetState
import material.TransformCallback
import measure.ScaleModes
import model.CardData
import model.EntryInfo
import model.PaymentState
import model.PriceInfo
import model.ProfileInfo
import model.ReferenceInfo
import model.SessionInfo
import model.StationData
import model.SummaryActions
import model.TariffActions
import model.TariffInfo
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import options.OptionItem
import options.OptionSettings
import paging.PagedItems
import pointer.PointerModifiers
import profile.ProfileViews
import resources.StringResources as Strings
import routes.ParamKind
import androidx.navigation.serialization.RouteBuilder
import runtime.Effects
import runtime.FloatValue
import runtime.MutableValue
import runtime.ReadableValue
import runtime.RuntimeHelpers
import runtime.Slots
import runtime.UiComposer
import serialization.RouteSerializer
import sheets.SheetContent
import text.TextAppearance
import app.theme.AppColors as Colors
import app.theme.AppElevation as Dimens
import app.theme.LocalizedResources as Formatters
import theme.IconColors
import app.theme.ThemeLocals
import app.theme.AppTypography as Typography
import tiles.TileData
import tiles.Tiles
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import widgets.ErrorKind
import widgets.ErrorLayout
import widgets.GalleryGestureHandler
import widgets.ItemClickHandler
import widgets.StatusViews
import widgets.ViewFlagEffect
import widgets.ZoomCallbackEffect
import widgets.ZoomResetEffect
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.theme.secondaryText
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

/**
 * Composable content blocks; [caseIndex] selects the block and the two captures carry its inputs.
 */
class ComposeBlock(caseIndex: Int, firstCapture: Any?, secondCapture: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the block that invoke runs: 0 to 18 are handled inline, 19 to 28 delegate to the
     * private methods, and any other value runs the option-toggle row in the else branch.
     */
    val caseIndex = caseIndex
    /**
     * Main input of the chosen block; its type depends on caseIndex, and a value of the wrong type
     * fails with a ClassCastException at the cast inside that block.
     */
    val firstCapture = firstCapture
    /**
     * Second input of the chosen block, often a callback or action holder; like firstCapture it is
     * only checked by the cast in the block that uses it.
     */
    val secondCapture = secondCapture

    /**
     * Draws the card's information as up to four rows sharing one modifier: three fixed rows, each
     * built from CardRowContent with index 0, 1 or 2, and a fourth date row only when the card has
     * an expiry date.
     */
    private fun renderInvoiceHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowModifier = firstCapture as UiModifier
        val card = secondCapture as CardData
        val composer = p2 as UiComposer
        val changed = p3 as Int
        // Bit 0 of changed and the 0x11 test are passed to shouldRun; when it answers false the
        // block skips and the rows composed earlier stay as they were.
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            // Only this first row passes true in the third flag position; the two following rows
            // pass false there.
            Rows.row(rowModifier, null, true, false, false, false, false, null, null,
                    ComposableLambdas.create(-1524501092, CardRowContent(card, 0), composer), composer, 805306758, 506)
            Rows.row(rowModifier, null, false, false, false, false, false, null, null,
                    ComposableLambdas.create(966252357, CardRowContent(card, 1), composer), composer, 805306374, 510)
            Rows.row(rowModifier, null, false, false, false, false, false, null, null,
                    ComposableLambdas.create(-906961180, CardRowContent(card, 2), composer), composer, 805306374, 510)
            // Read once into a local so the null check and the DateRowContent below see the same
            // value.
            val expiresAt = card.expiresAt
            // The two branches open groups with different keys so the composer can tell the "no
            // expiry" slots apart from the "expiry row" slots when the date appears or disappears
            // between compositions.
            if (expiresAt == null) {
                composer.startGroup(1957873970)
            } else {
                composer.startGroup(1957873971)
                Rows.row(rowModifier, null, false, true, false, false, false, null, null,
                        ComposableLambdas.create(1872914475, DateRowContent(expiresAt, 0), composer), composer, 805309446, 502)
            }
            // Closes whichever branch group was opened above; both branches need this single
            // endGroup to stay balanced.
            composer.endGroup(false)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Builds a column holding a date header, a divider and the item list for that date; the column
     * node is emitted by hand, so its children must be composed between the node setup and the
     * closing endGroup(true).
     */
    private fun renderInvoicePreview(p1: Any?, p2: Any?, p3: Any?): Any? {
        val date = firstCapture as LocalDate
        val items = secondCapture as ImmutableItems
        val composer = p2 as UiComposer
        val changed = p3 as Int
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            // Used both as the column's vertical padding and as the header's bottom padding, so
            // both gaps stay equal at 12 dp.
            val spacing = 12f
            val base = Modifier
            val columnModifier = base.padding(vertical = spacing.dp)
            // The measure policy is obtained by calling the composable lambda directly with the
            // composer and a change value of 0.
            val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            @Suppress("UNCHECKED_CAST")
            val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val keyHash = composer.keyHash
            val locals = composer.localMap()
            // Resolves the modifier against the current composition before it is stored on the
            // node.
            val materialized = composer.materialize(columnModifier)
            val factory = ComposeUiNode.Constructor
            composer.startNode()
            // On first composition the node is created from the factory; on later passes the
            // existing node is reused so its state is kept.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            // Each setNode call pushes one property onto the node; the policy and locals are set
            // before the modifier, matching the order the other node blocks in this class use.
            RuntimeHelpers.setNode(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            RuntimeHelpers.setNode(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only when the node is new or the stored hash
            // differs, which avoids re-applying it on every recomposition.
            if (composer.inserting || composer.remembered() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            RuntimeHelpers.setNode(composer, materialized, ComposeUiNode.SetModifier)
            // The header gets 16 dp horizontal padding and 12 dp below it, then also fills the
            // width; the item list uses only the full-width modifier.
            val headerModifier = base.padding(horizontal = 16.dp).padding(bottom = spacing.dp)
            val fillWidth = Modifier.fillMaxWidth()
            DateHeaders.header(date, headerModifier.then(fillWidth), composer, 48)
            Widgets.divider(0, 1, composer, null)
            StatusViews.itemList(items, fillWidth, composer, 48, 0)
            // Ends the column node opened by startNode; the true argument marks it as a node
            // group.
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Animates a filter-dependent view whenever either contract filter changes; the animation
     * target is a pair of the current type filter and status filter values.
     */
    private fun renderAnimatedDisclaimer(p1: Any?, p2: Any?, p3: Any?): Any? {
        val filters = firstCapture as ContractFilters
        val onSelect = secondCapture as Function1<*, *>
        val composer = p2 as UiComposer
        val changed = p3 as Int
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            // Both filter values are read during composition, so a change to either value brings
            // this block back into composition.
            val typeFilter = filters.typeFilter.value as ImmutableItems?
            val statusFilter = filters.statusFilter.value as ImmutableItems?
            val invalid = composer.changed(typeFilter) or composer.changed(statusFilter)
            var target = composer.remembered()
            // A new pair is remembered when a filter changed or the slot is still empty on first
            // composition; otherwise the same pair instance is reused. Example: type filter
            // changes from A to B while status stays null, so the target becomes (B, null) and
            // AnimatedContent moves to it.
            if (invalid || target === Slots.empty) {
                target = Pair(typeFilter, statusFilter)
                composer.remember(target)
            }
            // The content lambda receives each target pair and forwards selections through
            // onSelect; the label names the animation for tooling.
            AnimatedContentKt.AnimatedContent(target as Pair<*, *>, null, null, null, "contract-filter-animation", null,
                    ComposableLambdas.create(-418124989, FilterContent(onSelect, 1), composer), composer, 1597440, 46)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Shows a lazy list with the captured scroll state, padded by the content padding passed as
     * p1, and with items supplied by the captured block.
     */
    private fun renderInvoiceList(p1: Any?, p2: Any?, p3: Any?): Any? {
        val listState = firstCapture as ListScrollState
        val itemsContent = secondCapture as ComposableBlock
        val contentPadding = p1 as ContentPadding
        val composer = p2 as UiComposer
        var changed = p3 as Int
        // When the caller gave no change information for the padding (bits 1 and 2 clear), the
        // composer is asked directly: 4 means changed, 2 means the same. Example: changed=0 and
        // padding is unchanged, so changed becomes 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(contentPadding)) 4 else 2)
        }
        // Including bit 1 (0x13 instead of 0x11) makes the padding part of the skip test. Example:
        // changed=0x12 gives 0x12 and 0x13 = 18, so skipping is allowed; changed=0x14 gives 0x10,
        // not 18, so the list is recomposed.
        if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            // The list fills its available size, applies the padding, then the insets helper.
            val listModifier = LayoutHelpers.insets(ContentPaddings.apply(SizeKt.fillSize, contentPadding))
            val contentChanged = composer.changed(itemsContent)
            var content = composer.remembered()
            // The item-content function is rebuilt only when the captured block changed, so the
            // list keeps the same content function across recompositions.
            if (contentChanged || content === Slots.empty) {
                content = ItemLambda(itemsContent, 13)
                composer.remember(content)
            }
            // Shifting changed left by 6 moves the padding's change bits into the slot of the
            // third argument, which is the padding. Example: changed=4 gives 4 shl 6 = 0x100, and
            // 0x100 and 0x380 = 0x100.
            LazyColumns.list(listModifier, listState, contentPadding, null, null, null, false, null, content as Function1<*, *>,
                    composer, (changed shl 6) and 0x380, 504)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Same list setup as renderInvoiceList, but each item's content comes from an ItemClickHandler
     * bound to the captured profile actions.
     */
    private fun renderInvoiceTabs(p1: Any?, p2: Any?, p3: Any?): Any? {
        val listState = firstCapture as ListScrollState
        val profileActions = secondCapture as ProfileActions
        val contentPadding = p1 as ContentPadding
        val composer = p2 as UiComposer
        var changed = p3 as Int
        // Asks the composer about the padding only when the caller left its change bits unset,
        // using the same 4/2 encoding as the list block above.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(contentPadding)) 4 else 2)
        }
        if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
            val listModifier = LayoutHelpers.insets(ContentPaddings.apply(SizeKt.fillSize, contentPadding))
            // Compares the actions object by instance rather than by equality, so a new
            // ProfileActions object always rebuilds the handler.
            val actionsChanged = composer.changedInstance(profileActions)
            var content = composer.remembered()
            if (actionsChanged || content === Slots.empty) {
                content = ItemClickHandler(profileActions, 1)
                composer.remember(content)
            }
            // Passes the padding's change bits on in the third-argument slot, exactly as in
            // renderInvoiceList.
            LazyColumns.list(listModifier, listState, contentPadding, null, null, null, false, null, content as Function1<*, *>,
                    composer, (changed shl 6) and 0x380, 504)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Lays out tiles in a padded column, two tiles per row, with each row as tall as its tallest
     * tile; a row with a single tile gets a spacer so that tile keeps half the width.
     */
    private fun renderInvoiceRows(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tiles = firstCapture as List<*>
        val imageLoader = secondCapture as ImageLoader
        val composer = p2 as UiComposer
        val changed = p3 as Int
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val spacing = 16f
            // 16 dp padding around the whole column; the same 16 dp is also the gap between rows
            // and between the tiles in a row.
            val cardModifier = PaddingKt.padding(Modifier, spacing)
                    .fillMaxWidth()
            val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start) }
            @Suppress("UNCHECKED_CAST")
            val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 6)
            val keyHash = composer.keyHash
            val locals = composer.localMap()
            val materialized = composer.materialize(cardModifier)
            val factory = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            RuntimeHelpers.setNode(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            RuntimeHelpers.setNode(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.remembered() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            RuntimeHelpers.setNode(composer, materialized, ComposeUiNode.SetModifier)
            val weight = 1.0
            // A layout weight must be positive; otherwise Preconditions.fail is called before any
            // weighted modifier is built.
            if (!(weight > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            // Each tile takes an equal share of the row width (weight 1 with fill) and fills the
            // row height, which together with the row's IntrinsicSize.Max height gives
            // equal-height tiles.
            val tileModifier = LayoutWeightElement(1.0f, true).then(SizeKt.fillHeight)
            // Wraps the row loop in one group so the number of rows can change between
            // compositions without disturbing the slots that follow.
            composer.startGroup(704690769)
            // Tiles are laid out two per row.
            val rows = tiles.chunked(2)
            for (row in rows) {
                // IntrinsicSize.Max sets the row height to the tallest tile's intrinsic height, so
                // the fill-height tiles line up.
                val rowModifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)
                val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top) }
                @Suppress("UNCHECKED_CAST")
                val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 6)
                val rowKeyHash = composer.keyHash
                val rowLocals = composer.localMap()
                val rowMaterialized = composer.materialize(rowModifier)
                val rowFactory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.reuseNode()
                }
                RuntimeHelpers.setNode(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                RuntimeHelpers.setNode(composer, rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.remembered() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, rowSetKeyHash)
                }
                RuntimeHelpers.setNode(composer, rowMaterialized, ComposeUiNode.SetModifier)
                composer.startGroup(1319873008)
                // Every tile in the chunk is drawn with the shared weighted modifier and image
                // loader; a chunk holds one or two tiles.
                for (tile in row) {
                    Tiles.tile(tile as TileData, imageLoader, tileModifier, composer, 0)
                }
                composer.endGroup(false)
                // Example: 5 tiles chunk into rows of 2, 2 and 1; only the last row takes this
                // branch and adds a weight-1 spacer next to its one tile.
                if (row.size == 1) {
                    // Fill the empty half of an incomplete row.
                    composer.startGroup(-2033462460)
                    if (!(weight > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    val spacer: @Composable () -> Unit = { Spacer(LayoutWeightElement(1.0f, true)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // Full rows still open a group, with a different key, so both branches leave
                    // the same group structure behind.
                    composer.startGroup(-2041140230)
                }
                composer.endGroup(false)
                // Closes the row node; the endGroup(false) just before it closes the
                // spacer-or-nothing group.
                composer.endGroup(true)
            }
            // Closes the group around the row loop, then the next endGroup(true) closes the column
            // node.
            composer.endGroup(false)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Shows the profile of a loaded state with 16 dp padding; the state must be a LoadedState
     * holding a ProfileInfo, since both casts fail with a ClassCastException for anything else.
     */
    private fun renderInvoiceState(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = firstCapture as LoadState
        val profileActions = secondCapture as ProfileActions
        val composer = p2 as UiComposer
        val changed = p3 as Int
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val profile = (state as LoadedState).value as ProfileInfo
            val paddedModifier = Modifier.padding(16.dp)
            ProfileViews.profile(profile, profileActions, paddedModifier, composer, 384)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Adds one navigation argument to a route builder: p1 is the argument's index in the route
     * serializer's descriptor, p2 its name and p3 its NavType; nothing is composed.
     */
    private fun renderInvoiceEmptyState(p1: Any?, p2: Any?, p3: Any?): Any? {
        val argValues = firstCapture as Map<*, *>
        val builder = secondCapture as RouteBuilder
        val argIndex = p1 as Int
        val argName = p2 as String
        val navType = p3 as NavType<Any?>
        // The double-bang throws a NullPointerException if the map has no entry for this name, so
        // every argument passed in must have an entry.
        val values = argValues[argName]!! as List<*>
        // An argument goes into the path only when its type is not a collection and the descriptor
        // says it is required; collection or optional arguments go into the query.
        val kind = if (navType !is CollectionNavType<*> && !(builder.serializer as RouteSerializer).descriptor().isOptional(argIndex)) ParamKind.PATH else ParamKind.QUERY
        when (kind) {
            ParamKind.PATH -> {
                // A path segment holds exactly one value; zero or several values throw an
                // IllegalArgumentException that names the argument and the count found.
                if (values.size != 1) {
                    val message = "Expected one value for argument " + argName + ", found " + values.size + "values instead."
                    throw IllegalArgumentException(message)
                }
                val value = values.single() as String
                // Example: path "station" with name "id" and values ["7"] becomes "station/7".
                builder.path = (builder.path as String) + "/" + value
            }
            ParamKind.QUERY -> {
                // Each value becomes its own query entry under the same name, so ["a", "b"] adds
                // two entries; an empty list adds none.
                for (value in values) {
                    builder.addQuery(argName, value as String)
                }
            }
        }
        return Unit
    }

    /**
     * Shows a charging session as text lines: title, location, start date, a 4 dp gap, then a
     * status chip whose label, color and icon all come from the session's status.
     */
    private fun optionItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val session = firstCapture as SessionInfo
        val chargeSession = secondCapture as ChargeSession
        val composer = p2 as UiComposer
        val changed = p3 as Int
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val title = session.title
            val status = session.status
            // The same typography local is read again for each text, so every line uses the
            // current theme's body style.
            val typographyLocal = ThemeLocals.typography
            Texts.text(title, null, 0L, 0, 0, 0, null, (composer.read(typographyLocal) as Typography).body(), null, composer, 0, 382)
            val location = chargeSession.location
            val locationStyle = (composer.read(typographyLocal) as Typography).body()
            val colorsLocal = ThemeLocals.colors
            // The location line is tinted with the theme's secondary text color, as is the start
            // date below.
            Texts.text(location, null, (composer.read(colorsLocal) as Colors).secondaryText, 0, 0, 0, null, locationStyle, null, composer, 0, 378)
            val dateFormat = (composer.read(ThemeLocals.formatters) as Formatters).dates()
            var formatted = composer.remembered()
            // The start date is formatted only on first composition and then kept in the slot;
            // later compositions reuse that string without formatting again.
            if (formatted === Slots.empty) {
                formatted = dateFormat.format(session.startedAt)
                composer.remember(formatted)
            }
            val startedText = formatted as String
            val startedStyle = (composer.read(typographyLocal) as Typography).body()
            Texts.text(startedText, null, (composer.read(colorsLocal) as Colors).secondaryText, 0, 0, 0, null, startedStyle, null, composer, 6, 378)
            val spacer2: @Composable () -> Unit = { Spacer(Modifier.height(4.dp)) }
            @Suppress("UNCHECKED_CAST")
            (spacer2 as (Composer, Int) -> Unit)(composer, 0)
            val statusIcon = StatusStyles.icon(status)
            // The chip's label text is resolved from the resource id that StatusStyles returns for
            // the status.
            Widgets.statusChip(Strings.get(StatusStyles.labelRes(status), composer), StatusStyles.color(status, composer), null, statusIcon, composer, 0, 4)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Draws a single option row that reflects whether any option is enabled and calls the captured
     * callback when tapped.
     */
    private fun dummyBackAction(p1: Any?, p2: Any?, p3: Any?): Any? {
        val settings = firstCapture as OptionSettings
        val onToggleAll = secondCapture as Function0<*>
        val composer = p2 as UiComposer
        val changed = p3 as Int
        var anyEnabled = false
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val options = settings.options
            // True when at least one option's enabled value is true; an empty option list gives
            // false. Example: options enabled [false, true, false] give true.
            anyEnabled = options.any { (it as OptionItem).enabled().value as Boolean }
            // The row gets the theme's option spacing and passes true in the sixth argument
            // position, where the per-option rows in the else branch of invoke pass false.
            Widgets.optionRow(Strings.get(2131952853, composer), OptionIcons.all(), anyEnabled, onToggleAll, null, true, false, (composer.read(ThemeLocals.dimens) as Dimens).optionSpacing,
                    0.0f, composer, 196608, 336)
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    /**
     * Dispatches on caseIndex; every branch returns Unit, and each composing branch either runs
     * its body or calls skipGroup so the composer's slot position stays correct.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared by the column blocks below that align children to the start.
        val startAlignment = Alignment.Start
        // Sentinel returned by remembered() for a slot that has not been written yet; comparing
        // against it tells first composition apart from recomposition.
        val emptySlot = Slots.empty
        val modifier = Modifier
        return when (caseIndex) {
            0 -> {
                val details = firstCapture as StationScreenData
                val summaryActions = secondCapture as SummaryActions
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // Case 0 shows the station summary with 16 dp padding on the sides and top.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val summary = details.station.summary
                    val spacing = 16f
                    SummaryViews.summary(summary, summaryActions,
                            modifier.padding(horizontal = spacing.dp).padding(top = spacing.dp), composer, 384, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            1 -> {
                val details = firstCapture as StationScreenData
                val onEdit = secondCapture as Function1<*, *>
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 1 rebuilds the edit action when the details object is a different
                    // instance or the edit callback changed; otherwise the remembered action is
                    // reused so the button keeps a stable callback.
                    val invalid = composer.changedInstance(details) or composer.changed(onEdit)
                    var action = composer.remembered()
                    if (invalid || action === emptySlot) {
                        action = EditAction(details, onEdit, 0)
                        composer.remember(action)
                    }
                    val editAction = action as Function0<*>
                    val spacing = 16f
                    // The remembered action is given to the edit button, padded 16 dp on the sides
                    // and top like the other sections.
                    DetailSections.editButton(editAction,
                            modifier.padding(horizontal = spacing.dp).padding(top = spacing.dp), composer, 48)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            2 -> {
                val details = firstCapture as StationScreenData
                val tariffActions = secondCapture as TariffActions
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val tariff = details.station.tariff
                    val spacing = 16f
                    // Case 2 shows the station's tariff with the tariff actions, using the same
                    // side and top padding as the summary.
                    DetailSections.tariffSection(tariff, tariffActions,
                            modifier.padding(horizontal = spacing.dp).padding(top = spacing.dp), composer, 384)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            // Case 3 is a lazy-list item: p1 is the item scope, used to fill the parent's maximum
            // size with the error view.
            3 -> {
                val error = firstCapture as Throwable
                val onRetry = secondCapture as Function0<*>
                val scope = p1 as LazyItemScope
                val composer = p2 as UiComposer
                var changed = p3 as Int
                // With no change bits given for the scope, the composer compares it: 4 if changed,
                // 2 if unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The scope is included in the skip test through bit 1 of the 0x13 mask.
                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    // BLOCK layout is used here, while the paging and load-failure cases use CARD
                    // layout.
                    StatusViews.errorView(error, onRetry, ErrorLayout.BLOCK, LazyItemScope.fillParentMaxSize(scope), null, composer, 384,
                            112)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            4 -> {
                val details = firstCapture as StationScreenData
                val priceState = secondCapture as ReadableValue
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 4 keeps a derived value built from the price state and details; it is
                    // created once on first composition and the same derived object is read on
                    // every later pass.
                    var selectedSlot = composer.remembered()
                    if (selectedSlot === emptySlot) {
                        selectedSlot = RuntimeHelpers.derivedOf(PriceSelector(0, priceState, details))
                        composer.remember(selectedSlot)
                    }
                    // Reading value during composition ties this block to the derived price, so a
                    // change in the selected price recomposes the section.
                    val selectedPrice = selectedSlot as ReadableValue
                    DetailSections.priceSection(details.station.tariff, selectedPrice.value as PriceInfo?,
                            modifier.padding(horizontal = 16.dp), composer, 384, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            5 -> {
                val firstList = firstCapture as List<*>
                val secondList = secondCapture as List<*>
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 5 wraps both plain lists as immutable lists before handing them to the
                    // section.
                    val firstItems = ImmutableLists.of(firstList)
                    val secondItems = ImmutableLists.of(secondList)
                    val spacing = 16f
                    DetailSections.listSection(firstItems, secondItems,
                            modifier.padding(horizontal = spacing.dp).padding(top = spacing.dp), composer, 384)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            // Case 6 draws a full-width, 16 dp padded column with a title, an 8 dp gap and the
            // captured content, which runs inside the column scope.
            6 -> {
                val title = firstCapture as String
                val content = secondCapture as ComposableBlock
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val paddedModifier = Modifier.fillMaxWidth().padding(16.dp)
                    val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, startAlignment) }
                    @Suppress("UNCHECKED_CAST")
                    val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.keyHash
                    val locals = composer.localMap()
                    val materialized = composer.materialize(paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    RuntimeHelpers.setNode(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    RuntimeHelpers.setNode(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.remembered() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNode(composer, materialized, ComposeUiNode.SetModifier)
                    // The title is the first child of the column node, so it must come after the
                    // node's modifier is set and before the gap and content.
                    DetailSections.title(0, 2, composer, null, title)
                    val spacer3: @Composable () -> Unit = { Spacer(modifier.height(8.dp)) }
                    @Suppress("UNCHECKED_CAST")
                    (spacer3 as (Composer, Int) -> Unit)(composer, 0)
                    // The content receives the shared column scope and change value 6.
                    content.invoke(ColumnContent.instance, composer, 6)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            7 -> {
                // Case 7 lays out the tariff content and, when a price exists, the price content
                // inside a flow scope, with a separator between them.
                val price = firstCapture as PriceInfo?
                val tariff = secondCapture as TariffInfo
                val scope = p1 as FlowContent
                val composer = p2 as UiComposer
                var changed = p3 as Int
                // The flow scope's change bits are filled in from the composer when the caller
                // left them unset.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    // Tariff content is always present and always comes first.
                    val tariffContent = ComposableLambdas.create(1816631558, TariffContent(tariff, 1), composer)
                    val priceContent: ComposableBlock?
                    if (price == null) {
                        composer.startGroup(852216600)
                        composer.endGroup(false)
                        priceContent = null
                    } else {
                        composer.startGroup(852216601)
                        priceContent = ComposableLambdas.create(-1493340300, PriceContent(price, 0), composer)
                        composer.endGroup(false)
                    }
                    // Example: price null gives one part (tariff) and no separator; price present
                    // gives tariff, separator, price.
                    val parts = arrayOf<Function2<*, *, *>?>(tariffContent, priceContent).filterNotNull()
                    parts.forEachIndexed { index, part ->
                        // Parts after the first are preceded by a separator.
                        if (index > 0) {
                            composer.startGroup(583452768)
                            Widgets.separator(scope, modifier.padding(horizontal = 4.dp), composer,
                                    (changed and 0xe) or 0x30)
                        } else {
                            composer.startGroup(581614034)
                        }
                        // Each loop step's group is closed before the part is invoked, so the
                        // part's own groups sit after it.
                        composer.endGroup(false)
                        (part as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    }
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            8 -> {
                val iconColors = firstCapture as IconColors
                val icon = secondCapture as VectorIcon
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 8 draws a 32 dp icon with 4 dp padding, tinted by the captured colors.
                    val tint = iconColors.tint
                    Widgets.icon(icon, null,
                            modifier.size(32.dp).padding(4.dp), tint, composer, 432, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            // Case 9 shows a zoomable, pannable image inside a box with constraints; scale and
            // offset are kept in remembered state, animated toward their targets and driven by
            // transform and pointer gestures.
            9 -> {
                val onZoomChange = firstCapture as Function1<*, *>
                val imageUrl = secondCapture as String
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as UiComposer
                var changed = p3 as Int
                // The box scope's change bits are filled in from the composer when the caller left
                // them unset, so a new scope can rebuild the transform handler below.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    var scaleSlot = composer.remembered()
                    if (scaleSlot === emptySlot) {
                        // The scale starts at 1.0 on first composition and is kept in the slot
                        // afterward.
                        scaleSlot = FloatValue(1.0f)
                        composer.remember(scaleSlot)
                    }
                    val scale = scaleSlot as FloatValue
                    var resetSlot = composer.remembered()
                    if (resetSlot === emptySlot) {
                        // Starts true and is passed only to the reset effect.
                        resetSlot = RuntimeHelpers.mutableOf(true)
                        composer.remember(resetSlot)
                    }
                    val canReset = resetSlot as MutableValue
                    var zoomedSlot = composer.remembered()
                    if (zoomedSlot === emptySlot) {
                        // Derived from the scale; reading it here ties recomposition to changes of
                        // the zoomed flag rather than to every scale change.
                        zoomedSlot = RuntimeHelpers.derivedOf(ZoomCheck(scale, 3))
                        composer.remember(zoomedSlot)
                    }
                    val zoomedState = zoomedSlot as ReadableValue
                    val zoomed = zoomedState.value as Boolean
                    val callbackChanged = composer.changed(onZoomChange)
                    var zoomEffect = composer.remembered()
                    // The zoom callback effect is recreated when the callback changes, so the
                    // newest callback is the one that gets notified.
                    if (callbackChanged || zoomEffect === emptySlot) {
                        zoomEffect = ZoomCallbackEffect(onZoomChange, zoomedState, null)
                        composer.remember(zoomEffect)
                    }
                    // Launched with the zoomed flag as its key value.
                    Effects.launch(composer, zoomed, zoomEffect as Function2<*, *, *>)
                    var activeSlot = composer.remembered()
                    if (activeSlot === emptySlot) {
                        activeSlot = RuntimeHelpers.mutableOf(false)
                        composer.remember(activeSlot)
                    }
                    val gestureActive = activeSlot as MutableValue
                    // The current scale is read as the key value for the reset effect launched
                    // below.
                    val currentScale = scale.floatValue()
                    var resetEffect = composer.remembered()
                    if (resetEffect === emptySlot) {
                        // Built once; it gets the scale, the reset flag and the gesture-active
                        // flag together.
                        resetEffect = ZoomResetEffect(scale, canReset, gestureActive, null)
                        composer.remember(resetEffect)
                    }
                    Effects.launch(composer, currentScale, resetEffect as Function2<*, *, *>)
                    // The hosting Android view is read from the composition local; a different
                    // view instance rebuilds the view-flag effect.
                    val view = composer.read(LocalView) as View
                    val active = gestureActive.value as Boolean
                    val viewChanged = composer.changedInstance(view)
                    var viewEffect = composer.remembered()
                    if (viewChanged || viewEffect === emptySlot) {
                        viewEffect = ViewFlagEffect(view, gestureActive, null)
                        composer.remember(viewEffect)
                    }
                    // Launched with the current gesture-active value as its key value.
                    Effects.launch(composer, active, viewEffect as Function2<*, *, *>)
                    var offsetSlot = composer.remembered()
                    if (offsetSlot === emptySlot) {
                        // The offset starts as 0 in both halves, which unpacks to 0.0 for x and
                        // 0.0 for y.
                        offsetSlot = RuntimeHelpers.mutableOf(PackedOffset(0L))
                        composer.remember(offsetSlot)
                    }
                    val offsetState = offsetSlot as MutableValue
                    // The displayed scale follows the target scale through this animation instead
                    // of jumping to it.
                    val animatedScale = Animations.animateFloat(scale.floatValue(), null, composer, 3072, 22)
                    val targetOffset = (offsetState.value as PackedOffset).packed
                    val spring = Animations.defaultSpring
                    // The offset animates toward its target with the default spring; the label
                    // names this animation for tooling.
                    val animatedOffset = Animations.animateValue(PackedOffset(targetOffset), Converters.offset, spring, null, "offset_gallery_image", composer, 24576, 8)
                    // True exactly when the scope's change bits say changed (4); that rebuilds the
                    // transform handler for the new scope.
                    val scopeChanged = (changed and 0xe) == 4
                    var transformSlot = composer.remembered()
                    if (scopeChanged || transformSlot === emptySlot) {
                        transformSlot = GestureTransform(scope, scale, offsetState, 5)
                        composer.remember(transformSlot)
                    }
                    // Wrapping the handler with rememberUpdated means the transform callback
                    // created once below still reaches the newest handler.
                    val transformHandler = RuntimeHelpers.rememberUpdated(transformSlot as Function3<*, *, *, *>, composer)
                    var stateSlot = composer.remembered()
                    if (stateSlot === emptySlot) {
                        val callback = TransformCallback(transformHandler, 3)
                        // The transform state is created only once, and its callback goes through
                        // the updated handler so it never holds an outdated one.
                        val state = TransformState(callback)
                        composer.remember(state)
                        stateSlot = state
                    }
                    val transformState = stateSlot as TransformState
                    val fillWidth = Modifier.fillMaxWidth()
                    val boxScope = BoxScopeInstance.INSTANCE
                    val center = Alignment.Center
                    // The offset is packed as two float bit patterns: x in the high half, y in the low half.
                    val layered = GraphicsLayerModifierKt.graphicsLayer(boxScope.align(fillWidth, center),
                            (animatedScale.value as Number).toFloat(), (animatedScale.value as Number).toFloat(), 0.0f,
                            Float.fromBits(((animatedOffset.value as PackedOffset).packed shr 32).toInt()),
                            Float.fromBits(((animatedOffset.value as PackedOffset).packed and 0xffffffffL).toInt()), 0.0f, 0.0f,
                            null, false, 131044)
                    var panSlot = composer.remembered()
                    if (panSlot === emptySlot) {
                        // Built once around the scale and passed as the third argument of
                        // transformable.
                        panSlot = ItemLambda(scale, 1)
                        composer.remember(panSlot)
                    }
                    val transformable = TransformableKt.transformable(layered, transformState, panSlot as Function1<*, *>)
                    var pointerSlot = composer.remembered()
                    if (pointerSlot === emptySlot) {
                        // Created once with the scale and offset states and passed to
                        // pointerInput, so both gesture paths update the same state.
                        pointerSlot = GalleryGestureHandler(0, scale, offsetState)
                        composer.remember(pointerSlot)
                    }
                    // Pointer input is keyed on Unit, so the handler is installed once rather than
                    // per recomposition.
                    val gestureModifier = PointerModifiers.pointerInput(transformable, Unit, pointerSlot as PointerInputEventHandler)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.keyHash
                    val locals = composer.localMap()
                    val materialized = composer.materialize(gestureModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    RuntimeHelpers.setNode(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    RuntimeHelpers.setNode(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.remembered() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNode(composer, materialized, ComposeUiNode.SetModifier)
                    // Loads the image for the captured URL; while it is loading, a loader is drawn
                    // centered above the image.
                    val image = Widgets.rememberImage(imageUrl, composer, 0)
                    if (image.loading.value as Boolean) {
                        // The loading and not-loading branches use different group keys so showing
                        // or hiding the loader keeps the slots aligned.
                        composer.startGroup(118728275)
                        Widgets.loader(0, 0, composer, boxScope.align(modifier, center))
                    } else {
                        composer.startGroup(114130944)
                    }
                    composer.endGroup(false)
                    // The image is drawn in both cases, full width with the shared scale mode.
                    Widgets.image(image, fillWidth, null, ScaleModes.image, null, null, composer, 3504, 48)
                    // Closes the box node opened by startNode above.
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            10 -> {
                val firstContent = firstCapture as ComposableBlock
                val secondContent = secondCapture as ComposableBlock
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 10 nests a column (centered vertically, start-aligned) inside a box
                    // with 12 dp padding and composes both captured contents into that column, one
                    // after the other.
                    val boxModifier = modifier.padding(12.dp)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.keyHash
                    val locals = composer.localMap()
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    // The node property setters are kept in locals and reused for the inner column
                    // node.
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    RuntimeHelpers.setNode(composer, boxPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    RuntimeHelpers.setNode(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.remembered() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    RuntimeHelpers.setNode(composer, materialized, setModifier)
                    val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Center, startAlignment) }
                    @Suppress("UNCHECKED_CAST")
                    val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 6)
                    val columnKeyHash = composer.keyHash
                    val columnLocals = composer.localMap()
                    // The inner column uses the plain modifier; all padding sits on the outer box.
                    val columnMaterialized = composer.materialize(modifier)
                    composer.startNode()
                    if (composer.inserting) {
                        // The inner node reuses the factory from the box; like the box, it is
                        // created only while inserting.
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    RuntimeHelpers.setNode(composer, columnPolicy, setPolicy)
                    RuntimeHelpers.setNode(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.remembered() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNode(composer, columnMaterialized, setModifier)
                    val columnScope = ColumnContent.instance
                    // Both contents share the same column scope, so the second is laid out below
                    // the first.
                    firstContent.invoke(columnScope, composer, 6)
                    secondContent.invoke(columnScope, composer, 6)
                    // The first endGroup(true) closes the column node and the second closes the
                    // box node; reversing or dropping either would break the node tree.
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            11 -> {
                val entry = firstCapture as EntryInfo
                val extras = secondCapture as EntryExtras
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 11 shows an entry: its type label in title style, the title, an
                    // optional subtitle, then the creation date, all but the first in the
                    // secondary text color.
                    Texts.text(Strings.get(EntryTypes.labelRes(entry.type), composer), null, 0L, 0, 0, 0, null, ThemeAccess.typography(composer).title(), null, composer, 0, 382)
                    val title = entry.title
                    val titleStyle = ThemeAccess.typography(composer).body()
                    Texts.text(title, null, ThemeAccess.colors(composer).secondaryText, 0, 0, 0, null, titleStyle, null, composer, 0, 378)
                    val dateFormat = (composer.read(ThemeLocals.formatters) as Formatters).dates()
                    var formatted = composer.remembered()
                    // The creation date is formatted only on first composition and then reused
                    // from the slot.
                    if (formatted === emptySlot) {
                        formatted = dateFormat.format(entry.createdAt)
                        composer.remember(formatted)
                    }
                    val createdText = formatted as String
                    val subtitle = extras.subtitle
                    // The subtitle line appears only when extras has one; both branches open a
                    // group with different keys.
                    if (subtitle == null) {
                        composer.startGroup(-1935473512)
                    } else {
                        composer.startGroup(-1935473511)
                        val subtitleStyle = ThemeAccess.typography(composer).body()
                        Texts.text(subtitle, null, ThemeAccess.colors(composer).secondaryText, 0, 0, 0, null, subtitleStyle, null, composer, 0, 378)
                    }
                    composer.endGroup(false)
                    val createdStyle = ThemeAccess.typography(composer).body()
                    // The creation date is drawn last, after the subtitle if there is one.
                    Texts.text(createdText, null, ThemeAccess.colors(composer).secondaryText, 0, 0, 0, null, createdStyle, null, composer, 6, 378)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            12 -> {
                val payment = firstCapture as PaymentState
                val onAction = secondCapture as Function0<*>
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // Case 12 draws a column whose top part depends on whether payment data is
                // loading, followed by an action button that is shown in both states.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, startAlignment) }
                    @Suppress("UNCHECKED_CAST")
                    val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.keyHash
                    val locals = composer.localMap()
                    val base = Modifier
                    val materialized = composer.materialize(base)
                    val factory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    RuntimeHelpers.setNode(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    RuntimeHelpers.setNode(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.remembered() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    RuntimeHelpers.setNode(composer, materialized, ComposeUiNode.SetModifier)
                    // When not loading: heading, accent-colored description, divider, payment form
                    // and terms row.
                    if (!payment.loading) {
                        composer.startGroup(498621976)
                        val heading = Strings.get(2131951782, composer)
                        val typographyLocal = ThemeLocals.typography
                        val headingStyle = (composer.read(typographyLocal) as Typography).heading()
                        val spacing = 16f
                        val smallSpacing = 4f
                        // The heading gets 16 dp on three sides and 4 dp below, and the
                        // description 4 dp above, so the two sit 8 dp apart.
                        Texts.text(heading, base.padding(start = spacing.dp, top = spacing.dp, end = spacing.dp, bottom = smallSpacing.dp), 0L, 0, 0, 0, null, headingStyle,
                                null, composer, 0, 380)
                        val description = Strings.get(2131951785, composer)
                        val descriptionStyle = (composer.read(typographyLocal) as Typography).label()
                        val accentColor = (composer.read(ThemeLocals.colors) as Colors).accent.value
                        Texts.text(description, base.padding(start = spacing.dp, top = smallSpacing.dp, end = spacing.dp), accentColor, 0, 0, 0,
                                null, descriptionStyle, null, composer, 0, 376)
                        val gap = 8f
                        Widgets.divider(6, 0, composer, base.padding(top = gap.dp))
                        val card = payment.card
                        val billing = payment.billing
                        val contact = payment.contact
                        val formModifier = base.padding(horizontal = spacing.dp)
                        val fillWidth = Modifier.fillMaxWidth()
                        StatusViews.paymentForm(card, billing, contact, formModifier.then(fillWidth), null, composer, 3072, 16)
                        StatusViews.termsRow(payment.legal, payment.consent,
                                base.padding(start = spacing.dp, top = gap.dp, end = spacing.dp).then(fillWidth), composer, 0)
                        composer.endGroup(false)
                    } else {
                        // While loading, a placeholder with the same 16 dp side and top padding
                        // takes the place of the form.
                        composer.startGroup(499973266)
                        val spacing = 16f
                        StatusViews.placeholder(base.padding(start = spacing.dp, top = spacing.dp, end = spacing.dp), composer, 0)
                        composer.endGroup(false)
                    }
                    // The text button always shows with the link icon and calls onAction when
                    // tapped.
                    val actionLabel = Strings.get(2131951906, composer)
                    val actionIcon = LinkIcons.icon()
                    Texts.textButton(actionLabel, onAction, base.padding(4.dp), false, null, actionIcon, composer, 384,
                            24)
                    // Closes the column node; both state branches closed their own groups before
                    // this point.
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            13 -> {
                val banner = firstCapture as BannerInfo
                val itemModifier = secondCapture as UiModifier
                val composer = p2 as UiComposer
                val changed = p3 as Int
                // Case 13 shows the banner full width with 8 dp vertical padding added to the
                // captured item modifier.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    Banners.banner(banner, itemModifier.padding(vertical = 8.dp)
                            .fillMaxWidth(), composer, 48)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            14 -> {
                val reference = firstCapture as ReferenceInfo
                val itemModifier = secondCapture as UiModifier
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 14 shows the reference value under a label with a hint, styled as the
                    // theme label text recolored with the accent color.
                    val label = Strings.get(2131951774, composer)
                    val hint = Strings.get(2131951775, composer)
                    val value = reference.value
                    // The copy keeps the label style and replaces only its color, and possibly
                    // other fields selected by the mask argument.
                    val valueStyle = TextAppearance.copy((composer.read(ThemeLocals.typography) as Typography).label(), (composer.read(ThemeLocals.colors) as Colors).accent.value, 0L, null, null,
                            0L, 0L, null, 16777214)
                    Texts.labeledValue(label, value, hint, itemModifier.padding(bottom = 8.dp), valueStyle, composer,
                            3072, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            15 -> {
                val error = firstCapture as Exception
                val pagedItems = secondCapture as PagedItems
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 15 shows a paging error as a card whose retry calls the paged items'
                    // retry method.
                    val itemsChanged = composer.changedInstance(pagedItems)
                    var retry = composer.remembered()
                    if (itemsChanged || retry === emptySlot) {
                        // The bound retry reference is remembered and rebuilt only when the paged
                        // items object is a different instance, so the error view keeps a stable
                        // callback.
                        retry = pagedItems::retry
                        composer.remember(retry)
                    }
                    StatusViews.errorView(error, retry as Function0<*>, ErrorLayout.CARD,
                            modifier.padding(16.dp)
                            .fillMaxWidth(), null, composer, 3456, 112)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            16 -> {
                val state = firstCapture as LoadState
                val cardActions = secondCapture as CardActions
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 16 requires a FailedState; any other state fails the cast, and the
                    // error shown is the cause of its failure.
                    val error = (state as FailedState).failure.cause()
                    val kind = ErrorKind.LOAD
                    val layout = ErrorLayout.CARD
                    val onRetry = cardActions.onRetry
                    val fillWidth = Modifier.fillMaxWidth()
                    val spacing = 16f
                    // Padded 16 dp at the start, end and bottom, with no top padding, and shown as
                    // a LOAD error in CARD layout.
                    StatusViews.errorView(error, onRetry, layout, fillWidth.padding(start = spacing.dp, end = spacing.dp, bottom = spacing.dp), kind, composer,
                            28032, 96)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            17 -> {
                val station = firstCapture as StationData?
                val screen = secondCapture as CardScreen
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 17 passes null tags when the station is null or has no items; otherwise
                    // it wraps the items as an immutable list.
                    val tags = station?.items?.let { ImmutableLists.of(it) }
                    val onTagsChange = screen.actions.onTagsChange
                    // The tag view gets the screen's tag-change callback and a full-width, 16 dp
                    // padded modifier.
                    CardViews.tags(384, composer, tags,
                            Modifier.fillMaxWidth().padding(16.dp),
                            onTagsChange)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            18 -> {
                val sheetState = firstCapture as BottomSheetState
                val onDismiss = secondCapture as Function1<*, *>
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // Case 18 hands the sheet state and dismiss callback to the sheet content
                    // unchanged.
                    SheetContent.content(sheetState, onDismiss, composer, 0)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            // Indexes 19 to 28 forward all three arguments unchanged to their private methods.
            19 -> renderInvoiceHeader(p1, p2, p3)
            20 -> renderInvoicePreview(p1, p2, p3)
            21 -> renderAnimatedDisclaimer(p1, p2, p3)
            22 -> renderInvoiceList(p1, p2, p3)
            23 -> renderInvoiceTabs(p1, p2, p3)
            24 -> renderInvoiceRows(p1, p2, p3)
            25 -> renderInvoiceState(p1, p2, p3)
            26 -> renderInvoiceEmptyState(p1, p2, p3)
            27 -> optionItem(p1, p2, p3)
            28 -> dummyBackAction(p1, p2, p3)
            else -> {
                // Any caseIndex not matched above draws one option's row with its enabled value
                // and a toggle callback.
                val option = firstCapture as OptionItem
                val settings = secondCapture as OptionSettings
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // The label is produced by calling the option's label function with the
                    // current Android context.
                    val label = option.label().invoke(composer.read(LocalContext)) as String
                    // The enabled value is taken from the settings entry with the same id, not
                    // from the captured option; if no entry has that id, first throws
                    // NoSuchElementException.
                    val current = settings.options.first { option.id == (it as OptionItem).id } as OptionItem
                    val enabled = current.enabled().value as Boolean
                    val icon = option.icon
                    val spacing = (composer.read(ThemeLocals.dimens) as Dimens).optionSpacing
                    // Settings are compared by equality and the option by instance; either change
                    // rebuilds the toggle callback.
                    val invalid = composer.changed(settings) or composer.changedInstance(option)
                    var toggle = composer.remembered()
                    if (invalid || toggle === emptySlot) {
                        toggle = ToggleOption(5, settings, option)
                        composer.remember(toggle)
                    }
                    // Unlike the all-options row, this row passes false in the sixth argument
                    // position.
                    Widgets.optionRow(label, icon, enabled, toggle as Function0<*>, null, false, false, spacing, 0.0f, composer, 0, 368)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
        }
    }
}

/*
 * Packs many small callbacks into one three-argument function object: switchId picks the body, and
 * capture supplies the value that body casts and uses. Most bodies are composable slot contents
 * that take a layout scope, a Composer and change flags. They skip through skipToGroupEnd when
 * shouldExecute declines, remember callbacks keyed on capture, and emit layout nodes by startNode,
 * createNode or useNode, node updates, then endGroup(true). Ids 14, 16, 17 and 18 are plain
 * callbacks instead: error forwarding, session unlock, job release and route-pattern building.
 * Every body returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.dispatch

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.account.ui.ActionReference as FunctionReferenceDispatcher
import app.charging4.ChargePointLocation
import app.charging4.ZallaRo
import app.charging4.ZallaRoLiveData
import app.charging4.ChargingCard
import app.charging4.Country
import app.charging4.DateBasedPricingCondition
import app.charging4.InvoiceAttachment
import app.charging4.MapHolder
import app.charging4.Operator
import app.charging4.OperatorPreview
import app.charging4.TimeRangeBasedPricingCondition
import app.charging4.TitledItem
import app.charging4.UserAddress
import app.charging4.WeekdayPricingCondition
import app.charging5.ChargingScreenKt
import app.color.ColorContrast
import app.di.ErrorHandler
import app.di.StaticHelpers
import app.energy.TransactionDetailKt
import app.events.CallbackHolder
import app.filter3.FilterState
import app.filter4.OperatorFilterCallbacks
import app.format.AddressFormatter
import app.format.DayOfWeekFormatter
import app.graphics.ColorUtils
import app.graphics.ColorValue
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import app.grid.GridItemScope
import app.home.PricingScreens
import app.input.FieldValue
import app.lambdas.ComposableLambdas
import app.layout.ArrangementAlignment
import app.layout.BoxPolicies
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues as ContentPadding
import app.layout.LayoutHelpers
import app.layout.PaddingModifiers
import androidx.compose.foundation.layout.RowScope
import app.layout.SpacedArrangement
import app.lazy.ListStates
import androidx.compose.ui.Alignment.Companion as Alignments
import app.navigation.RoutePatternBuilder
import androidx.navigation.CollectionNavType
import app.navtype.NavArgType
import app.node.NodeOps
import app.onboarding.screens.OnboardingScreensKt
import app.path.IconPathBuilder
import app.payment.screen.PaymentOption
import app.payment2.PaymentScreens
import app.persistence.ProgressSupplier as ServiceFactory
import app.render.DatePickerDialogHost
import app.render.DatePickerState
import app.route.ArgKind
import app.runtime.Composer as RuntimeComposer
import app.runtime.ComposerEmpty
import app.runtime.NodeUpdater
import app.runtime.ObservedState
import app.serialization.RouteSerializer
import app.session.JobHandle
import app.session.ScreenSession
import app.session.SessionWaiter
import app.settings.ThemeSetting
import app.shape.ClipModifiers
import app.station.NodeHolder
import app.theme.AppColors
import app.theme.LocalizedResources as AppFormatters
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.ThemeLocals
import app.text.StringsKt
import app.textstyle.TextAlignment
import app.theme.DayNightStyle as AppThemeOption
import app.theme.ThemeUtils
import app.transactions.EmptyData
import app.transactions2.RefreshReference
import app.ui.components.ColorSwatch
import app.ui.components.ComposeComponents
import app.ui.components.ErrorEntry
import app.ui.components.ComposeComponents as TextComponents
import app.ui.list.ListContent
import app.ui.ToggleState
import app.ui.map.ColorPickerView
import app.ui.map.SyncState
import app.ui2.ChargingStatusView
import app.ui2.ImageIconCache
import app.ui2.InvoiceAttachmentMapper
import app.ui2.ModifierExtensions
import app.ui3.ColumnHelper
import app.ui3.TransactionsScreen
import app.vector.VectorBuilder
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Shared body of several composable content lambdas and cancellation callbacks;
 * [switchId] selects which one runs and [capture] holds its captured value.
 */
class ScreenContentLambda3(
    val capture: Any?,
    val switchId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // Unlock callback of a session; the waiter itself is not kept.
    constructor(session: ScreenSession, waiter: SessionWaiter) : this(session, 16)

    /**
     * Routes the call to the body for switchId. Any id outside 0 to 28, negative ones included,
     * falls through to invokeCaseDefault. Each body casts capture and the parameters itself, so a
     * capture of the wrong type fails with ClassCastException only when the function is invoked,
     * not when it is constructed. Adding a body means adding a branch here and constructing the
     * object with a matching capture.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            0 -> return invokeCase0(p1, p2, p3)
            1 -> return invokeCase1(p1, p2, p3)
            2 -> return invokeCase2(p1, p2, p3)
            3 -> return invokeCase3(p1, p2, p3)
            4 -> return invokeCase4(p1, p2, p3)
            5 -> return invokeCase5(p1, p2, p3)
            6 -> return invokeCase6(p1, p2, p3)
            7 -> return invokeCase7(p1, p2, p3)
            8 -> return invokeCase8(p1, p2, p3)
            9 -> return invokeCase9(p1, p2, p3)
            10 -> return invokeCase10(p1, p2, p3)
            11 -> return invokeCase11(p1, p2, p3)
            12 -> return invokeCase12(p1, p2, p3)
            13 -> return invokeCase13(p1, p2, p3)
            14 -> return invokeCase14(p1, p2, p3)
            15 -> return invokeCase15(p1, p2, p3)
            16 -> return invokeCase16(p1, p2, p3)
            17 -> return invokeCase17(p1, p2, p3)
            18 -> return invokeCase18(p1, p2, p3)
            19 -> return invokeCase19(p1, p2, p3)
            20 -> return invokeCase20(p1, p2, p3)
            // From id 21 on, several branches call named bodies, but the id-to-body mapping is
            // still positional, so renumbering any branch changes which screen content an existing
            // caller gets.
            21 -> return renderResetTopBarAction(p1, p2, p3)
            22 -> return renderClearTopBarAction(p1, p2, p3)
            23 -> return renderSupportingTexts(p1, p2, p3)
            24 -> return invokeCase24(p1, p2, p3)
            25 -> return renderItemLabel(p1, p2, p3)
            26 -> return renderResetFilterAction(p1, p2, p3)
            27 -> return renderOptionalAction(p1, p2, p3)
            28 -> return renderHexIdItem(p1, p2, p3)
            else -> return invokeCaseDefault(p1, p2, p3)
        }
    }

    /**
     * Renders a top-bar text action in a row. Its click calls reset() on the captured NodeHolder
     * through a function-reference object kept in the composition. The RowScope in p1 is cast but
     * never used.
     */
    private fun renderResetTopBarAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val state = capture as NodeHolder
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val flags = p3 as Int
        // The second argument is false only when bit 4 of flags is set and bit 0 is clear. For
        // example, 0b10000 gives false and 0b10001 gives true. When shouldExecute returns false,
        // the else branch keeps this group's earlier output instead of re-emitting it.
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val icon = TransactionsScreen.icon()
            // The label comes from StringsKt.getString with a fixed numeric key.
            // renderClearTopBarAction below uses the same key.
            val label = StringsKt.getString(2131953134, composer)
            // changed must run on every pass, before rememberedValue, so the slot reads line up
            // between compositions. The reference is rebuilt only when the holder instance differs
            // or when nothing is remembered yet, which ComposerEmpty.Empty marks.
            val changed = composer.changed(state)
            var onReset = composer.rememberedValue()
            if (changed || onReset == ComposerEmpty.Empty) {
                // The reference is bound to this holder and names reset with signature reset()V.
                // Because it is remembered, repeated recompositions with the same holder hand
                // TextAction the same callback instance.
                val reference = FunctionReferenceDispatcher(
                    0,
                    state,
                    NodeHolder::class.java,
                    "reset",
                    "reset()V",
                    0,
                    29
                )
                // Storing the new reference in the current slot keeps the next pass's
                // rememberedValue in step with this one.
                composer.updateRemembered(reference)
                onReset = reference
            }
            // The remembered object is cast to a no-argument function, so whatever is stored in
            // that slot must be invocable that way. The trailing integers are passed through
            // unchanged as call flags.
            ComposeComponents.TextAction(
                icon,
                label,
                onReset as () -> Unit,
                null,
                0L,
                0L,
                composer,
                0,
                120
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Same shape as renderResetTopBarAction, but the click resets the captured FilterState. It
     * builds a RefreshReference instead of the account reference type.
     */
    private fun renderClearTopBarAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val filterState = capture as FilterState
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val icon = TransactionsScreen.icon()
            val label = StringsKt.getString(2131953134, composer)
            val changed = composer.changed(filterState)
            var onReset = composer.rememberedValue()
            // Rebuilt only on a different FilterState instance or an empty slot. Otherwise the
            // earlier reference is reused.
            if (changed || onReset == ComposerEmpty.Empty) {
                val reference = RefreshReference(
                    0,
                    filterState,
                    FilterState::class.java,
                    "reset",
                    "reset()V",
                    0,
                    1
                )
                composer.updateRemembered(reference)
                onReset = reference
            }
            ComposeComponents.TextAction(
                icon,
                label,
                onReset as () -> Unit,
                null,
                0L,
                0L,
                composer,
                0,
                120
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows two stacked texts for a charge point: the location name in the title style, then the
     * EVSE id in the body style using the theme's secondary color.
     */
    private fun renderSupportingTexts(p1: Any?, p2: Any?, p3: Any?): Any {
        val station = capture as ChargePointLocation
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val locationName = station.locationName
            // The typography local is read through composer.consume once per style, so each text
            // picks up the current theme values.
            val typographyLocal = ThemeLocals.localTypography
            TextComponents.StyledText(
                locationName,
                null,
                0L,
                0,
                0,
                0,
                null,
                (composer.consume(typographyLocal) as AppTypography).titleStyle(),
                null,
                composer,
                0,
                382
            )
            // The EVSE id is read before its body style and color are consumed. Only the text
            // arguments depend on the captured station.
            val evseId = station.evseId
            val bodyStyle = (composer.consume(typographyLocal) as AppTypography).bodyStyle()
            TextComponents.StyledText(
                evseId,
                null,
                (composer.consume(ThemeLocals.localColors) as AppColors).secondary,
                0,
                0,
                0,
                null,
                bodyStyle,
                null,
                composer,
                0,
                378
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the operator preview's partner name as a single title-styled text. Nothing is
     * remembered here, so each execution reads the name afresh.
     */
    private fun renderItemLabel(p1: Any?, p2: Any?, p3: Any?): Any {
        val tariff = capture as OperatorPreview
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            TextComponents.StyledText(
                tariff.partnerName,
                null,
                0L,
                0,
                0,
                0,
                null,
                (composer.consume(ThemeLocals.localTypography) as AppTypography).titleStyle(),
                null,
                composer,
                0,
                382
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Renders a row action whose click calls onResetFilteredOperators on the captured callbacks
     * object, using the same remember-or-rebuild pattern as the reset actions above.
     */
    private fun renderResetFilterAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val callbacks = capture as OperatorFilterCallbacks
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val icon = TransactionsScreen.icon()
            // This label uses a different fixed key from the two reset actions above.
            val label = StringsKt.getString(2131951819, composer)
            val changed = composer.changed(callbacks)
            var onReset = composer.rememberedValue()
            if (changed || onReset == ComposerEmpty.Empty) {
                val reference = RefreshReference(
                    0,
                    callbacks,
                    OperatorFilterCallbacks::class.java,
                    "onResetFilteredOperators",
                    "onResetFilteredOperators()V",
                    0,
                    6
                )
                composer.updateRemembered(reference)
                onReset = reference
            }
            ComposeComponents.TextAction(
                icon,
                label,
                onReset as () -> Unit,
                null,
                0L,
                0L,
                composer,
                0,
                120
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows a full-width progress indicator only when the captured Float is non-null. With a null
     * capture nothing is drawn, but an empty group is still opened and closed.
     */
    private fun renderOptionalAction(p1: Any?, p2: Any?, p3: Any?): Any {
        val progress = capture as Float?
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            if (progress != null) {
                // The null and non-null branches open replaceable groups with different keys. A
                // switch between a value and null therefore replaces the group instead of reusing
                // the other branch's slots.
                composer.startReplaceable(-798659871)
                // Keyed on the Float value itself, so a progress change from 0.4f to 0.5f builds a
                // new provider, while an unchanged value reuses the stored one.
                val changed = composer.changed(progress)
                var progressProvider = composer.rememberedValue()
                if (changed || progressProvider == ComposerEmpty.Empty) {
                    // The remembered provider wraps the current progress. It is handed to
                    // ProgressIndicator cast to a function rather than as the raw number.
                    progressProvider = ServiceFactory(progress, 11)
                    composer.updateRemembered(progressProvider)
                }
                ComposeComponents.ProgressIndicator(
                    progressProvider as () -> Unit,
                    Modifier.fillMaxWidth(),
                    composer,
                    0b110000
                )
            } else {
                composer.startReplaceable(-802229180)
            }
            // Closes whichever replaceable group was opened above. Both branches rely on this
            // single call.
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The opt-in is there because Int.toHexString, used below, is marked experimental in the
     * standard library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun renderHexIdItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val cp = capture as SyncState
        val scope = p1 as GridItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
            @Suppress("UNCHECKED_CAST")
            val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
            val keyHash = composer.compositeKeyHash
            val locals = composer.currentLocals()
            val modifier = Modifier
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // The node is created on first insertion and reused on later passes. The updates that
            // follow then apply only values that differ from what the node already holds.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.update(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only when the node is new or the remembered hash
            // differs. This avoids reapplying an unchanged hash on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, materialized, ComposeUiNode.SetModifier)
            // The selected color as eight lowercase hex digits (ARGB).
            val argb = ColorUtils.toArgb((cp.selectedColor.value as ColorValue).value)
            // toHexString on an Int yields all eight digits, leading zeros included. For example,
            // 0xFF00FF00 becomes "ff00ff00" and 0x0000FF00 becomes "0000ff00".
            val hex = argb.toHexString()
            ComposeComponents.run { }
            TextComponents.StyledText(
                hex,
                null,
                0L,
                0,
                0,
                0,
                null,
                (composer.consume(ThemeLocals.localTypography) as AppTypography).bodyStyle(),
                null,
                composer,
                0,
                382
            )
            // The picker shares the unpadded base Modifier, sized to 48dp and clipped with the
            // theme's medium shape. It receives the same SyncState, so picking a color updates the
            // hex text above.
            ColorPickerView.show(
                ClipModifiers.clip(
                    modifier.size(48.dp),
                    (composer.consume(ThemeLocals.localShapes) as AppShapes).medium
                ),
                cp,
                0L,
                0L,
                0L,
                0.0f,
                composer,
                0
            )
            // Closes the column node opened at startNode. Every startNode in this file is paired
            // with one endGroup(true) in reverse order.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * List item showing a text block and a directions icon button. The button's click object is
     * built from the context, the captured MapHolder and the text helper.
     */
    private fun invokeCase0(p1: Any?, p2: Any?, p3: Any?): Any {
        val preview = capture as MapHolder
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            // The helper is built from two fixed string keys and passed on as a key for the
            // remembered click object below.
            val helper = ListContent.make(
                StringsKt.getString(2131951957, composer),
                StringsKt.getString(2131951956, composer),
                null, null, null, null, composer, 0, 252
            )
            val localContext = composer.consume(LocalContext) as Context
            val contentDescription = StringsKt.getString(2131951928, composer)
            // The icon is built once and stored in a shared static cache. Later executions,
            // including those of other instances, reuse the built vector and skip the path
            // construction.
            var icon = ImageIconCache.cached
            if (icon == null) {
                // The vector is 24 by 24 with a 960 by 960 viewport, so the path coordinates below
                // are in viewport units.
                val builder = VectorBuilder(
                    "Directions24Dp000000FILL1Wght400GRAD0Opsz24",
                    24f,
                    24f,
                    960.0f,
                    960.0f,
                    0L,
                    0,
                    false,
                    224
                )
                val fill = SolidBrush(ColorUtils.color(4278190080L))
                // Two closed subpaths follow, each started by moveTo and ended by close(). Both
                // are filled with the solid brush in a single addPath call.
                val path = IconPathBuilder(4)
                path.moveTo(400.0f, 480.0f)
                path.horizontalLineToRelative(140.0f)
                path.verticalLineToRelative(52.0f)
                path.quadToRelative(0.0f, 14.0f, 12.0f, 19.0f)
                path.reflectiveQuadToRelative(22.0f, -5.0f)
                path.lineToRelative(78.0f, -78.0f)
                path.quadToRelative(12.0f, -12.0f, 12.0f, -28.0f)
                path.reflectiveQuadToRelative(-12.0f, -28.0f)
                path.lineToRelative(-78.0f, -78.0f)
                path.quadToRelative(-10.0f, -10.0f, -22.0f, -5.0f)
                path.reflectiveQuadToRelative(-12.0f, 19.0f)
                path.verticalLineToRelative(52.0f)
                path.lineTo(360.0f, 400.0f)
                path.quadToRelative(-17.0f, 0.0f, -28.5f, 11.5f)
                path.reflectiveQuadTo(320.0f, 440.0f)
                path.verticalLineToRelative(120.0f)
                path.quadToRelative(0.0f, 17.0f, 11.5f, 28.5f)
                path.reflectiveQuadTo(360.0f, 600.0f)
                path.quadToRelative(17.0f, 0.0f, 28.5f, -11.5f)
                path.reflectiveQuadTo(400.0f, 560.0f)
                path.verticalLineToRelative(-80.0f)
                path.close()
                path.moveTo(480.0f, 880.0f)
                path.quadToRelative(-15.0f, 0.0f, -29.5f, -6.0f)
                path.reflectiveQuadTo(424.0f, 856.0f)
                path.lineTo(104.0f, 536.0f)
                path.quadToRelative(-12.0f, -12.0f, -18.0f, -26.5f)
                path.reflectiveQuadTo(80.0f, 480.0f)
                path.quadToRelative(0.0f, -15.0f, 6.0f, -29.5f)
                path.reflectiveQuadToRelative(18.0f, -26.5f)
                path.lineToRelative(320.0f, -320.0f)
                path.quadToRelative(12.0f, -12.0f, 26.5f, -18.0f)
                path.reflectiveQuadToRelative(29.5f, -6.0f)
                path.quadToRelative(15.0f, 0.0f, 29.5f, 6.0f)
                path.reflectiveQuadToRelative(26.5f, 18.0f)
                path.lineToRelative(320.0f, 320.0f)
                path.quadToRelative(12.0f, 12.0f, 18.0f, 26.5f)
                path.reflectiveQuadToRelative(6.0f, 29.5f)
                path.quadToRelative(0.0f, 15.0f, -6.0f, 29.5f)
                path.reflectiveQuadTo(856.0f, 536.0f)
                path.lineTo(536.0f, 856.0f)
                path.quadToRelative(-12.0f, 12.0f, -26.5f, 18.0f)
                path.reflectiveQuadTo(480.0f, 880.0f)
                path.close()
                // Adds the collected path nodes with full fill alpha and no stroke brush.
                VectorBuilder.addPath(builder, path.nodes, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
                icon = builder.build()
                // Written only after build succeeds, so a failure while building leaves the cache
                // empty and the next execution tries again.
                ImageIconCache.cached = icon
            }
            // The checks are joined with a non-short-circuit or, so all three changed calls run on
            // every pass. Skipping any of them would misalign the slot reads that follow.
            val invalid = composer.changedInstance(localContext) or
                    composer.changedInstance(preview) or
                    composer.changed(helper)
            var value = composer.rememberedValue()
            if (invalid || value == ComposerEmpty.Empty) {
                // Rebuilt whenever the context, the captured holder or the helper differs.
                // Otherwise the earlier click object is reused.
                value = NavGraphEntry(localContext, preview, helper, 0)
                composer.updateRemembered(value)
            }
            ComposeComponents.TextButton(
                0, 0b11010, composer, null,
                icon,
                contentDescription,
                value as () -> Unit,
                false
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Swatch card. A full-width column holds the swatch name in caption style, then a clipped box
     * in the swatch color. Inside the box, a row holds an optional low-contrast warning icon and
     * the contrast ratio text.
     */
    private fun invokeCase1(p1: Any?, p2: Any?, p3: Any?): Any {
        val swatch = capture as ColorSwatch
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val fill = Modifier.fillMaxWidth()
            val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Center, Alignment.Start) }
            @Suppress("UNCHECKED_CAST")
            val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 6)
            val columnHash = composer.compositeKeyHash
            val columnLocals = composer.currentLocals()
            val columnModifier = composer.materialize(fill)
            val factory = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.update(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.update(composer, columnModifier, setModifier)
            val name = swatch.name
            val background = swatch.color
            val typographyLocal = ThemeLocals.localTypography
            val captionStyle = (composer.consume(typographyLocal) as AppTypography).captionStyle()
            val nameColor = swatch.color
            // One spacing value drives the name's padding on both axes and the row's horizontal
            // padding, so changing it moves both together.
            val spacing = 8f
            TextComponents.StyledText(
                name,
                Modifier.padding(horizontal = spacing.dp, vertical = spacing.dp),
                nameColor,
                0,
                0,
                0,
                null,
                captionStyle,
                null,
                composer,
                0b110000,
                376
            )
            // The background is drawn first and clipped to the theme's medium shape, then the
            // full-width fill is appended.
            val boxModifier = ClipModifiers.clip(
                Modifier.background(background, ColorUtils.rectangleShape),
                (composer.consume(ThemeLocals.localShapes) as AppShapes).medium
            ).then(fill)
            val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compositeKeyHash
            val boxLocals = composer.currentLocals()
            val boxMaterialized = composer.materialize(boxModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                composer.updateRememberedValue(boxHash)
                composer.apply(boxHash, setKeyHash)
            }
            NodeUpdater.update(composer, boxMaterialized, setModifier)
            // The row is inset by the shared horizontal spacing and 2dp vertically, and its
            // children are spaced 4dp apart, centered vertically.
            val rowModifier = Modifier.padding(horizontal = spacing.dp, vertical = 2.dp)
                .then(fill)
            val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(SpacedArrangement(4f, true, ArrangementAlignment(2, 1)), Alignment.CenterVertically) }
            @Suppress("UNCHECKED_CAST")
            val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 54)
            val rowHash = composer.compositeKeyHash
            val rowLocals = composer.currentLocals()
            val rowMaterialized = composer.materialize(rowModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, rowPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash)
                composer.apply(rowHash, setKeyHash)
            }
            NodeUpdater.update(composer, rowMaterialized, setModifier)
            // Use whichever text color contrasts better with the swatch background.
            var contentColor = ColorValue.textLight
            val lightRatio = ColorContrast.ratio(ColorUtils.toArgb(contentColor), ColorUtils.toArgb(background))
            val darkColor = ColorValue.textDark
            if (!(lightRatio > ColorContrast.ratio(ColorUtils.toArgb(darkColor), ColorUtils.toArgb(background)))) {
                contentColor = darkColor
            }
            val onColor = swatch.onColor
            // The ratio measures the swatch background against its declared on-color, not against
            // the text color chosen above.
            val ratio = ColorContrast.ratio(ColorUtils.toArgb(background), ColorUtils.toArgb(onColor))
            // Below 4.5 a 12dp warning icon is drawn in the chosen content color. For example, a
            // ratio of 3.2 shows the icon, while exactly 4.5 does not. Both branches open a
            // replaceable group with their own key so the slot shape follows the condition.
            if (ratio < 4.5) {
                composer.startReplaceable(-951279627)
                val iconModifier = Modifier.size(12.dp)
                ComposeComponents.TintedIcon(
                    ChargingStatusView.warningIcon(),
                    "Low contrast warning",
                    iconModifier,
                    contentColor,
                    composer,
                    432,
                    0
                )
            } else {
                composer.startReplaceable(-954378852)
            }
            composer.endGroup(false)
            // The same 4.5 test feeds a conditional modifier for the ratio text, so the icon and
            // that modifier always change together.
            val ratioModifier = ModifierExtensions.conditional(Modifier, ratio < 4.5)
            // One decimal with Locale.US, so 3.256 prints as "3.3" with a dot whatever the device
            // locale.
            TextComponents.StyledText(
                String.format(Locale.US, "%1\$.1f", ratio),
                ratioModifier,
                contentColor,
                0,
                0,
                0,
                null,
                (composer.consume(typographyLocal) as AppTypography).labelStyle(),
                null,
                composer,
                0,
                376
            )
            // Closes the row, then the box, then the column, in reverse order of their startNode
            // calls.
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Hosts a date picker dialog for the captured state. Title and headline are composable lambdas
     * obtained with fixed keys, each over a ToggleState with index 0 or 1.
     */
    private fun invokeCase2(p1: Any?, p2: Any?, p3: Any?): Any {
        val state = capture as DatePickerState
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val title = ComposableLambdas.lambda(511232309, ToggleState(0, 0.toByte()), composer)
            val headline = ComposableLambdas.lambda(569214582, ToggleState(1, 0.toByte()), composer)
            DatePickerDialogHost.show(state, null, null, title, headline, false, null, composer, 0b110110000000000)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Full-width empty-state message with 16dp horizontal padding. The captured message and title
     * are composable functions invoked with this composer and the flag value 0.
     */
    private fun invokeCase3(p1: Any?, p2: Any?, p3: Any?): Any {
        val message = capture as EmptyData
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        val i = 0
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val text = message.message.invoke(composer, i) as String
            ComposeComponents.EmptyMessage(
                message.title.invoke(composer, i) as String,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text,
                null,
                composer,
                0b110000,
                8
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Card header in a full-width centered column: a 24dp spacer, the description or a fallback
     * label in header style, a 6dp spacer, then the contract id in secondary caption style.
     */
    private fun invokeCase4(p1: Any?, p2: Any?, p3: Any?): Any {
        val pricingData = capture as ChargingCard
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val fill = Modifier.fillMaxWidth()
            val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
            @Suppress("UNCHECKED_CAST")
            val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
            val keyHash = composer.compositeKeyHash
            val locals = composer.currentLocals()
            val materialized = composer.materialize(fill)
            val factory = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.update(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, materialized, ComposeUiNode.SetModifier)
            val base = Modifier
            val spacer2: @Composable () -> Unit = { Spacer(base.padding(top = 24.dp)) }
            @Suppress("UNCHECKED_CAST")
            (spacer2 as (Composer, Int) -> Unit)(composer, 0)
            var description = pricingData.description
            // A missing description is replaced by a label that StaticHelpers builds inside its
            // own group key. The present-description branch opens and closes an empty group with a
            // different key, so both outcomes occupy one group.
            if (description == null) {
                description = StaticHelpers.label(composer, 1738017255, 2131952004, composer, false)
            } else {
                composer.startReplaceable(1738015271)
                composer.endGroup(false)
            }
            val typographyLocal = ThemeLocals.localTypography
            val headerStyle = (composer.consume(typographyLocal) as AppTypography).headerStyle()
            TextComponents.StyledText(
                description,
                base.padding(horizontal = 16.dp),
                0L,
                0,
                0,
                0,
                null,
                headerStyle,
                TextAlignment(3),
                composer,
                0b110000,
                124
            )
            val spacer: @Composable () -> Unit = { Spacer(base.padding(top = 6.dp)) }
            @Suppress("UNCHECKED_CAST")
            (spacer as (Composer, Int) -> Unit)(composer, 0)
            // The contract id is shown as is, with no fallback when it is absent.
            val contractId = pricingData.contractId
            val captionStyle = (composer.consume(typographyLocal) as AppTypography).captionStyle()
            val secondaryColor = (composer.consume(ThemeLocals.localColors) as AppColors).secondary
            TextComponents.StyledText(
                contractId,
                base.padding(horizontal = 8.dp),
                secondaryColor,
                0,
                0,
                0,
                null,
                captionStyle,
                null,
                composer,
                0b110000,
                376
            )
            // Closes the column node. The spacers and texts above are its children.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Payment option content: the title is resolved from the option's own numeric key, then the
     * option's optional description composable is invoked inline.
     */
    private fun invokeCase5(p1: Any?, p2: Any?, p3: Any?): Any {
        val option = capture as PaymentOption
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val title = StringsKt.getString(option.titleResId, composer)
            TextComponents.StyledText(
                title,
                null,
                0L,
                0,
                0,
                0,
                null,
                (composer.consume(ThemeLocals.localTypography) as AppTypography).titleStyle(),
                null,
                composer,
                0,
                382
            )
            val contentProvider = option.descriptionContent
            if (contentProvider == null) {
                composer.startReplaceable(1101590525)
            } else {
                composer.startReplaceable(1975197828)
                contentProvider.invoke(composer, 0)
            }
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Validated text field for the captured entry, padded 16dp horizontally, with a label and
     * placeholder from fixed keys.
     */
    private fun invokeCase6(p1: Any?, p2: Any?, p3: Any?): Any {
        val state = capture as ErrorEntry
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val label = StringsKt.getString(2131952640, composer)
            val placeholder = StringsKt.getString(2131952642, composer)
            val modifier = Modifier.padding(horizontal = 16.dp)
            var message: String? = null
            // A helper message appears only while the field holds text. For example, "" leaves
            // message null, while "a" yields the StaticHelpers label. Either branch leaves exactly
            // one group behind.
            if ((state.currentValue.invoke() as FieldValue).annotated.text.length > 0) {
                message = StaticHelpers.label(composer, -1063029681, 2131952641, composer, false)
            } else {
                composer.startReplaceable(-1062916903)
                composer.endGroup(false)
            }
            TextComponents.ValidatedTextField(
                state,
                modifier,
                label,
                placeholder,
                false,
                message,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                0b110000,
                0,
                0b1111111111010000
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * One cell of a day header: a 30 by 30 centered box containing the captured date's narrow
     * weekday name.
     */
    private fun invokeCase7(p1: Any?, p2: Any?, p3: Any?): Any {
        val date = capture as LocalDate
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            // The same size is used for both dimensions of the cell modifier built on the next
            // line.
            val cellSize = 30f
            val base = Modifier
            val size = androidx.compose.foundation.layout.d_2.o(base, cellSize, cellSize, 0.0f, 12)
            val boxPolicy = BoxPolicies.measurePolicy(Alignment.Center, false)
            val keyHash = composer.compositeKeyHash
            val locals = composer.currentLocals()
            val materialized = composer.materialize(size)
            val factory = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.update(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, materialized, ComposeUiNode.SetModifier)
            val dateFormatter = (composer.consume(ThemeLocals.localFormatters) as AppFormatters)
                .dayOfWeekFormatter.value as DayOfWeekFormatter
            val dayOfWeek = date.dayOfWeek
            // NARROW_STANDALONE gives a very short stand-alone name in the formatter's locale, for
            // example "M" for Monday with an English locale.
            val dayName = dayOfWeek.getDisplayName(TextStyle.NARROW_STANDALONE, dateFormatter.locale)
            TextComponents.StyledText(
                dayName,
                base,
                0L,
                0,
                0,
                0,
                null,
                (composer.consume(ThemeLocals.localTypography) as AppTypography).formatStyle(),
                null,
                composer,
                0b110000,
                380
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Forwards the captured time-range condition to its pricing composable with 12dp vertical
     * padding.
     */
    private fun invokeCase8(p1: Any?, p2: Any?, p3: Any?): Any {
        val condition = capture as TimeRangeBasedPricingCondition
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            PricingScreens.TimeRangeCondition(
                condition,
                Modifier.padding(vertical = 12.dp),
                composer,
                0b110000
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Forwards the captured weekday condition to its pricing composable with the same 12dp
     * vertical padding as the other condition bodies.
     */
    private fun invokeCase9(p1: Any?, p2: Any?, p3: Any?): Any {
        val condition = capture as WeekdayPricingCondition
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            PricingScreens.WeekdayCondition(
                condition,
                Modifier.padding(vertical = 12.dp),
                composer,
                0b110000
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Treats the captured Operator as the default pricing condition and renders it with 12dp
     * vertical padding.
     */
    private fun invokeCase10(p1: Any?, p2: Any?, p3: Any?): Any {
        val defaultCondition = capture as Operator
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            PricingScreens.DefaultCondition(
                defaultCondition,
                Modifier.padding(vertical = 12.dp),
                composer,
                0b110000
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Forwards the captured date-based condition to the date-range pricing composable with 12dp
     * vertical padding.
     */
    private fun invokeCase11(p1: Any?, p2: Any?, p3: Any?): Any {
        val condition = capture as DateBasedPricingCondition
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            PricingScreens.DateRangeCondition(
                condition,
                Modifier.padding(vertical = 12.dp),
                composer,
                0b110000
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Address block. A null address shows a body-style prompt; otherwise an address section shows
     * a fixed label and the formatted address.
     */
    private fun invokeCase12(p1: Any?, p2: Any?, p3: Any?): Any {
        val userAddress = capture as UserAddress?
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            // Each branch opens a replaceable group with its own key and closes it itself, so
            // adding or removing an address replaces the group.
            if (userAddress == null) {
                composer.startReplaceable(-1511886266)
                val addAddressLabel = StringsKt.getString(2131953061, composer)
                TextComponents.StyledText(
                    addAddressLabel,
                    null,
                    0L,
                    0,
                    0,
                    0,
                    null,
                    (composer.consume(ThemeLocals.localTypography) as AppTypography).bodyStyle(),
                    null,
                    composer,
                    0,
                    382
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceable(-1511652650)
                val label = StringsKt.getString(2131953083, composer)
                PaymentScreens.addressSection(
                    label,
                    OnboardingScreensKt.formatAddress(userAddress),
                    true,
                    null,
                    composer,
                    0b110000000
                )
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Centered error block in a full-width box with 16dp padding, showing the captured title and
     * message with an 80dp visual.
     */
    private fun invokeCase13(p1: Any?, p2: Any?, p3: Any?): Any {
        val titleInfo = capture as TitledItem
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val boxModifier = Modifier.fillMaxWidth().padding(16.dp)
            val boxPolicy = BoxPolicies.measurePolicy(Alignment.Center, false)
            val keyHash = composer.compositeKeyHash
            val locals = composer.currentLocals()
            val materialized = composer.materialize(boxModifier)
            val factory = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.update(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, materialized, ComposeUiNode.SetModifier)
            ComposeComponents.ErrorMessage(
                titleInfo.title,
                titleInfo.message,
                Modifier.size(80.dp),
                false,
                0L,
                null,
                composer,
                0b110000000,
                56
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Not composable: forwards the Throwable passed as p1, which may be null, to the captured
     * ErrorHandler. p2 and p3 are ignored.
     */
    private fun invokeCase14(p1: Any?, p2: Any?, p3: Any?): Any {
        val setError = capture as ErrorHandler
        val cause = p1 as Throwable?
        setError.invoke(cause)
        return Unit
    }

    /**
     * Theme chooser row with space-between arrangement. The first child is a column with the
     * follow-system option and a secondary label under it; the dark and light options follow as
     * direct row children.
     */
    private fun invokeCase15(p1: Any?, p2: Any?, p3: Any?): Any {
        val setting = capture as ThemeSetting
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val base = Modifier
            val rowModifier = base.padding(16.dp)
                .fillMaxWidth()
            val rowPolicyBlock: @Composable () -> MeasurePolicy = { rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Top) }
            @Suppress("UNCHECKED_CAST")
            val rowPolicy = (rowPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 6)
            val rowHash = composer.compositeKeyHash
            val rowLocals = composer.currentLocals()
            val rowMaterialized = composer.materialize(rowModifier)
            val factory = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.update(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.update(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash)
                composer.apply(rowHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.update(composer, rowMaterialized, setModifier)
            val columnPolicyBlock: @Composable () -> MeasurePolicy = { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) }
            @Suppress("UNCHECKED_CAST")
            val columnPolicy = (columnPolicyBlock as (Composer, Int) -> MeasurePolicy)(composer, 48)
            val columnHash = composer.compositeKeyHash
            val columnLocals = composer.currentLocals()
            val columnMaterialized = composer.materialize(base)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, columnPolicy, setMeasurePolicy)
            NodeUpdater.update(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash)
                composer.apply(columnHash, setKeyHash)
            }
            NodeUpdater.update(composer, columnMaterialized, setModifier)
            // The option composable receives both its own theme choice and the captured setting,
            // so each option can compare itself against the current setting.
            ThemeUtils.themeContent(AppThemeOption.FollowSystem, setting, composer, 6)
            val followSystemLabel = StringsKt.getString(2131952830, composer)
            val labelStyle = (composer.consume(ThemeLocals.localTypography) as AppTypography).labelStyle()
            TextComponents.StyledText(
                followSystemLabel,
                null,
                (composer.consume(ThemeLocals.localColors) as AppColors).secondary,
                0,
                0,
                0,
                null,
                labelStyle,
                null,
                composer,
                0,
                378
            )
            // Closes the inner column before the dark and light options, which puts those two in
            // the row rather than under the follow-system label.
            composer.endGroup(true)
            ThemeUtils.themeContent(AppThemeOption.Dark, setting, composer, 6)
            ThemeUtils.themeContent(AppThemeOption.Light, setting, composer, 6)
            // Closes the row node opened first.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Cancellation callback built by the secondary constructor. It clears the session's owner
     * through the shared updater, then calls unlock with a null owner, in that order. All three
     * parameters are ignored.
     */
    private fun invokeCase16(p1: Any?, p2: Any?, p3: Any?): Any {
        val session = capture as ScreenSession
        ScreenSession.ownerUpdater.set(session, null)
        session.unlock(null)
        return Unit
    }

    /**
     * Releases the captured job handle and ignores all parameters.
     */
    private fun invokeCase17(p1: Any?, p2: Any?, p3: Any?): Any {
        val job = capture as JobHandle
        job.release()
        return Unit
    }

    /**
     * Called once per route argument with its index, name and navigation type, appending that
     * argument to the pattern being built.
     */
    private fun invokeCase18(p1: Any?, p2: Any?, p3: Any?): Any {
        val builder = capture as RoutePatternBuilder
        val index = p1 as Int
        val key = p2 as String
        val type = p3 as NavArgType
        // Required, non-collection arguments go into the path; the rest become query parameters.
        val kind = if (type !is CollectionNavType &&
            !(builder.serializer as RouteSerializer).descriptor().isOptional(index)
        ) {
            ArgKind.PATH
        } else {
            ArgKind.QUERY
        }
        when (kind) {
            ArgKind.PATH -> {
                val placeholder = "{" + key + "}"
                // Appends a placeholder segment. For example, path "detail" with key "id" becomes
                // "detail/{id}". The cast requires path to hold a String before the first path
                // argument arrives.
                builder.path = (builder.path as String) + "/" + placeholder
            }
            ArgKind.QUERY -> {
                // Optional or collection arguments get a matching placeholder value. For example,
                // key "tab" adds the query entry tab={tab}.
                builder.addQuery(key, "{" + key + "}")
            }
        }
        return Unit
    }

    /**
     * Screen content that receives the outer content padding and shows a transactions list using a
     * remembered list state and a remembered event callback.
     */
    private fun invokeCase19(p1: Any?, p2: Any?, p3: Any?): Any {
        val events = capture as ObservedState
        val padding = p1 as ContentPadding
        val composer = p2 as Composer
        var i = p3 as Int
        // When bits 1 and 2 carry no information about the padding, this body checks it itself: 4
        // if it changed, 2 if not. For example, 0b10000 becomes 0b10010 when the padding is
        // unchanged.
        if ((i and 0b0110) == 0) {
            i = i or if (composer.changed(padding)) 4 else 2
        }
        if (composer.shouldExecute(
                i and 0b0001,
                (i and 0b10011) != 0b10010
            )
        ) {
            val listState = ListStates.remember(0, 3, composer)
            // Fills the available size, applies the content padding, then consumes the insets that
            // padding represents.
            val result = LayoutHelpers.consumeInsets(
                PaddingModifiers.padding(Modifier.fillMaxSize(), padding)
            )
            val changed = composer.changed(events)
            var value = composer.rememberedValue()
            if (changed || value == ComposerEmpty.Empty) {
                // The callback wrapper is remembered and rebuilt only when the captured state
                // object changes.
                value = CallbackHolder(events, 0)
                composer.updateRemembered(value)
            }
            ColumnHelper.Transactions(
                result, listState, padding, null, null, null, false, null,
                value as Function1<Any?, Unit>,
                composer, (i shl 6) and 0b1110000000, 504
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows an invoice attachment's type label as title text. The mapper turns the file type into
     * a key, which StringsKt.getString resolves.
     */
    private fun invokeCase20(p1: Any?, p2: Any?, p3: Any?): Any {
        val attachment = capture as InvoiceAttachment
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val label = InvoiceAttachmentMapper.label(attachment.fileType)
            val top = StringsKt.getString(label, composer)
            TextComponents.StyledText(
                top,
                null,
                0L,
                0,
                0,
                0,
                null,
                (composer.consume(ThemeLocals.localTypography) as AppTypography).titleStyle(),
                null,
                composer,
                0,
                382
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows a postal address built from the captured fields through the address formatter, placed
     * in a resource section.
     */
    private fun invokeCase24(p1: Any?, p2: Any?, p3: Any?): Any {
        val textBlock = capture as ZallaRo
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val formatter = (composer.consume(ThemeLocals.localFormatters) as AppFormatters).addressFormatter()
            val streetLine = textBlock.street
            // A missing country falls back to Country.UNKNOWN, so the formatter always receives a
            // country. The other fields are passed through as they are.
            val country = textBlock.country ?: Country.UNKNOWN
            val postalCode = textBlock.postalCode
            val region = textBlock.region
            val city = textBlock.city
            val additionalInfo = textBlock.additionalInfo
            val firstName = textBlock.firstName
            val lastName = textBlock.lastName
            val formatted = AddressFormatter.formatPostalAddress(
                country, streetLine, postalCode, region, city,
                additionalInfo, firstName, lastName, composer, 0
            )
            TransactionDetailKt.resourceSection(formatted, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Fallback body for every unlisted id. With a null capture, start time, end time and counter
     * reading all reach ChargeTimeSection as null, drawn full width with 16dp padding.
     */
    private fun invokeCaseDefault(p1: Any?, p2: Any?, p3: Any?): Any {
        val zallaRoData = capture as ZallaRoLiveData?
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(
                flags and 0b0001,
                (flags and 0b10001) != 0b10000
            )
        ) {
            val startTime = zallaRoData?.startTime
            val endTime = zallaRoData?.endTime
            val counterReading = zallaRoData?.counterReading
            ChargingScreenKt.ChargeTimeSection(
                startTime,
                endTime,
                counterReading,
                Modifier.padding(16.dp)
                    .fillMaxWidth(),
                composer,
                0b110000000000
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}

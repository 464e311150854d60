/*
 * Turns one integer kind, fixed at construction, into one of many Compose content bodies, using
 * two untyped captured values as its inputs. The class implements plain Function2, so invoke gets
 * the composer and the changed flags as Any? and casts them. Each branch also casts the captured
 * values to the types it expects, so a kind paired with the wrong values throws ClassCastException
 * during composition. Most branches pass their values straight on to another composable with a
 * fixed flag value. The rest check whether the composer may skip, then build their content inline
 * with remembered slots, replace groups and theme composition locals. The file-level suppression
 * lets this code reference Compose runtime members that are not publicly visible.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.home

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import app.animation.SlideInEffect
import app.branding.DashboardActionRow
import app.branding.Menu
import app.charging2.ChargePoint
import app.charging4.CardChargeType
import app.charging4.DocumentToAccept
import app.charging4.InvoiceAttachment
import app.charging4.OperatorPreview
import app.charging4.PaymentMethod
import app.charging4.Pricing
import app.charging4.TariffPreview
import app.charging4.TimeRangeBasedPricingCondition
import app.chargepoint.ChargePointFilter
import app.content.ContentSection
import app.forceupdate.ui.ForceUpdateUiState
import app.forms.RenderTypeChooser
import app.map2.CameraChange
import app.map2.overlays.CameraZoomIndicator
import app.navigation.BrandingViewModel
import app.navigation.SettingsNavHost
import app.payment.AppNavGraphKt
import app.payment.PaymentMethodRowContent
import app.permission.LivePermissionState
import app.theme.ActionConfig
import app.theme.AppColors
import app.theme.AppDefaultColors
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import app.time.rememberElapsedTime
import app.transactions.unauth.TransactionDetailsViewModel
import app.transactions.unauth.TransactionsViewModel
import app.ui.actions.ActionContentLambda
import app.ui.common.ListItemContent
import app.ui.components.ComposeComponents.StyledText as AppText
import app.ui.components.CardIcon
import app.ui.components.MaterialComponentsKt.FilterChipItem
import app.ui.components.FormInput
import app.ui.components.ThemedSurface
import app.ui.map.AddressRewriter
import app.filter4.ContractViewModel
import app.filter4.FilterViewModel
import app.ui.map.LocationUpdatingMap
import app.ui.map.MapScreen
import app.ui.map.TariffsScreen
import app.ui.offset.SheetOffset
import app.ui.screens.AppButton
import app.ui.screens.BalanceWidget
import app.ui.screens.ChargeStateScreen
import app.ui.screens.InfoCard
import app.ui.screens.MinimumLabel
import app.ui.screens.PagedPrepaidCards
import app.ui.screens.PairSummary
import app.ui.screens.PriceLabels
import app.ui.screens.PriceSummary
import app.ui.screens.ScanResultIcon
import app.ui.sheets.ChargingOverlay
import app.ui.sheets.ReceiptPanel
import app.ui.sheets.UpdateContent
import app.ui2.ContractUiComponents
import de.syletec.ladeapp.features.forceupdate.ForceUpdateActivity
import java.time.Duration
import java.time.OffsetDateTime
import kotlin.reflect.KMutableProperty0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import app.theme.onContainer
import app.theme.container
import app.theme.background

/**
 * Compose content lambda. The [kind] selects which screen body to run.
 */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /** The second argument is ignored. */
    constructor(
        first: Any?,
        @Suppress("UNUSED_PARAMETER") unused: Int,
        kind: Int,
        second: Any?,
    ) : this(kind, first, second)

    /**
     * The casts of composerArg to Composer and changedArg to Int happen inside each branch. A
     * wrong argument type therefore fails before anything is emitted, whichever kind is selected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is the value rememberedValue returns for a slot that holds nothing yet.
        // Kinds 22 and 24 compare against it by identity to decide when to create a value and
        // store it.
        val empty = Composer.Empty
        // Any kind outside 0 to 28, including negative values, falls through to the else branch.
        // Such an instance must therefore carry a ChargePoint and an optional Pricing.
        when (kind) {
            0 -> {
                val offer = first as TimeRangeBasedPricingCondition
                val modifier = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // The incoming changed value is only type-checked. The callee always receives
                // updateChangedFlags(49), a fixed value, so the caller's change bits are not
                // passed on. Every direct-forwarding branch below follows this pattern with its
                // own constant.
                PricingScreens.TimeRangeCondition(offer, modifier, composer, updateChangedFlags(49))
            }
            1 -> {
                val icon = first as ImageVector
                val attachment = second as DocumentToAccept
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // shouldExecute gets true as its first argument unless the low two bits of changed
                // equal 2, and it gets bit 0 as its flags. For example, changed = 2 gives (false,
                // 0), which lets the composer skip, while changed = 3 gives (true, 1) and the body
                // runs. When it returns false, the else branch must call skipToGroupEnd so the
                // slot table stays aligned.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Each colour lookup sits in its own replace group with a distinct key. When
                    // reminderPassed flips, the group is replaced instead of reusing slots written
                    // by the other branch.
                    val tint = if (attachment.reminderPassed) {
                        composer.startReplaceGroup(-92109395)
                        val color = composer.consume(ThemeUtils.LocalAppColors).error.color
                        composer.endReplaceGroup()
                        color
                    } else {
                        composer.startReplaceGroup(-92039893)
                        val color = composer.consume(ThemeUtils.LocalAppColors).warning.color
                        composer.endReplaceGroup()
                        color
                    }
                    // Only the icon and the tint chosen above vary between calls; every other
                    // argument to CardIcon is a constant.
                    CardIcon(icon, null, null, null, 0L, tint, null, composer, 48, 92)
                } else {
                    // Reached when the composer allows skipping, so the previously composed icon
                    // stays as it was.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val modifier = first as ActionConfig
                val content = second as AppDefaultColors
                val composer = composerArg as Composer
                changedArg as Int
                // Both captured values go to themeWithBranding unchanged, ActionConfig first and
                // AppDefaultColors second, with the fixed flag 385.
                ThemeUtils.themeWithBranding(modifier, content, composer, updateChangedFlags(385))
            }
            3 -> {
                val colors = first as AppColors
                // The captured lambda becomes the body of MaterialTheme, so everything it composes
                // reads the colour scheme built below.
                val content = second as ComposableLambda
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The ColorScheme constructor takes only Color parameters, and they are passed by
                // position. Their order must match the constructor's parameter order exactly,
                // because a swap still compiles but shows a colour in the wrong role. Roles that
                // have colour, onColor, container and onContainer take all four from the matching
                // AppColors entry.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Background and surface share the same pair of colours.
                    MaterialTheme(
                        ColorScheme(
                            colors.primary.color,
                            colors.primary.onColor,
                            colors.primary.container,
                            colors.primary.onContainer,
                            colors.inversePrimary,
                            colors.secondary.color,
                            colors.secondary.onColor,
                            colors.secondary.container,
                            colors.secondary.onContainer,
                            colors.tertiary.color,
                            colors.tertiary.onColor,
                            colors.tertiary.container,
                            colors.tertiary.onContainer,
                            colors.background,
                            colors.onBackground,
                            colors.background,
                            colors.onBackground,
                            colors.surfaceVariant,
                            colors.onSurfaceVariant,
                            colors.surfaceTint,
                            colors.inverseSurface,
                            colors.inverseOnSurface,
                            colors.error.color,
                            colors.error.onColor,
                            colors.error.container,
                            colors.error.onContainer,
                            colors.outline,
                            colors.outlineVariant,
                            colors.scrim,
                            colors.surfaceBright,
                            colors.surfaceContainer,
                            colors.surfaceContainerHigh,
                            colors.surfaceContainerHighest,
                            colors.surfaceContainerLow,
                            colors.surfaceContainerLowest,
                            colors.surfaceDim,
                        ),
                        null,
                        LocalizedResources,
                        content,
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val fp = first as ContentSection
                val usage = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // Calls Content on the captured section itself, so the section decides what to
                // draw and the Modifier is its only other input.
                fp.Content(usage, composer, updateChangedFlags(65))
            }
            5 -> {
                val item = first as KMutableProperty0<*>
                val comparator = second as () -> Unit
                val composer = composerArg as Composer
                changedArg as Int
                // The property reference and the callback go through untouched; InfoCard receives
                // the fixed flag 1.
                InfoCard(item, comparator, composer, updateChangedFlags(1))
            }
            6 -> {
                val list = first as List<*>
                val content = second as LifecycleOwner
                val composer = composerArg as Composer
                changedArg as Int
                // The list and the LifecycleOwner are passed in the order they were captured.
                PagedPrepaidCards(list, content, composer, updateChangedFlags(1))
            }
            7 -> {
                val pinState = first as LivePermissionState
                val modifier = second as LifecycleOwner
                val composer = composerArg as Composer
                changedArg as Int
                BalanceWidget(pinState, modifier, composer, updateChangedFlags(1))
            }
            8 -> {
                val value = first as Menu
                val modifier = second as ChargePointFilter
                val composer = composerArg as Composer
                changedArg as Int
                // Forwards the captured Menu and ChargePointFilter in that order, with the fixed
                // flag 7.
                DashboardActionRow(value, modifier, composer, updateChangedFlags(7))
            }
            9 -> {
                val list = first as List<*>
                val items = second as Collection<*>
                val composer = composerArg as Composer
                changedArg as Int
                // Both captured collections are forwarded as they are; no element types are
                // checked here.
                ScanResultIcon(list, items, composer, updateChangedFlags(1))
            }
            10 -> {
                val fp = first as ContractUiComponents
                val content = second as ComposableLambda
                val composer = composerArg as Composer
                changedArg as Int
                // The captured ComposableLambda is handed on as the button's content, next to the
                // ContractUiComponents value.
                AppButton(fp, content, composer, updateChangedFlags(1))
            }
            11 -> {
                val onAction = first as () -> Unit
                val state = second as State<*>
                val composer = composerArg as Composer
                changedArg as Int
                ChargeStateScreen(onAction, state, composer, updateChangedFlags(1))
            }
            12 -> {
                val force = first as TariffPreview
                val modifier = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // The TariffPreview and the Modifier go straight to MinimumLabel.
                MinimumLabel(force, modifier, composer, updateChangedFlags(1))
            }
            13 -> {
                val version = first as PaymentMethod
                val current = second as PaymentMethod
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the selected method gets the extra content.
                    val factory = if (version === current) AppNavGraphKt.previewContent else null
                    // The selection test above uses ===, so only the very same PaymentMethod
                    // instance counts as selected. An equal but separate object gets null in the
                    // third slot. The row body, built by PaymentMethodRowContent, always describes
                    // current, never version. composableLambda stores it under a fixed key so the
                    // same lambda object is reused across recompositions.
                    ThemedSurface(
                        MinimumInteractiveModifier,
                        null,
                        factory,
                        null,
                        true,
                        null,
                        0f,
                        0f,
                        composableLambda(composer, 1326750530, true, PaymentMethodRowContent(current, 0)),
                        composer,
                        100687872,
                        234,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val description = first as FormInput
                val usage = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // RenderTypeChooser receives the captured FormInput and Modifier with the fixed
                // flag 49.
                RenderTypeChooser(description, usage, composer, updateChangedFlags(49))
            }
            15 -> {
                val caption = first as ComposableLambda
                val attachment = second as InvoiceAttachment
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Here the captured caption lambda fills the second slot, and the row body
                    // comes from ListItemContent for the attachment. The integer passed to
                    // ListItemContent differs per call site: 20 here, 25 in kind 20.
                    ThemedSurface(
                        null,
                        caption,
                        null,
                        null,
                        true,
                        null,
                        0f,
                        0f,
                        composableLambda(composer, -190622155, true, ListItemContent(attachment, 20)),
                        composer,
                        100687920,
                        237,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val navController = first as NavController
                val viewModel = second as TransactionDetailsViewModel
                val composer = composerArg as Composer
                changedArg as Int
                // Kinds 16 to 19, 21 and 23 share this shape. Each takes a NavController first,
                // passes it together with its second value to a screen, and uses the fixed flag 1.
                ChargingOverlay(navController, viewModel, composer, updateChangedFlags(1))
            }
            17 -> {
                val home = first as NavController
                val nav = second as TransactionsViewModel
                val composer = composerArg as Composer
                changedArg as Int
                ReceiptPanel(home, nav, composer, updateChangedFlags(1))
            }
            18 -> {
                val navController = first as NavController
                val modifier = second as AddressRewriter
                val composer = composerArg as Composer
                changedArg as Int
                LocationUpdatingMap(navController, modifier, composer, updateChangedFlags(1))
            }
            19 -> {
                val navController = first as NavController
                val screen = second as FilterViewModel
                val composer = composerArg as Composer
                changedArg as Int
                MapScreen(navController, screen, composer, updateChangedFlags(1))
            }
            20 -> {
                // The first captured value can be any Function2. It goes into ThemedSurface's
                // third slot, the same slot kind 13 fills with the selected method's factory.
                val up = first as Function2<Any?, Any?, Any?>
                val report = second as OperatorPreview
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ThemedSurface(
                        null,
                        null,
                        up,
                        null,
                        true,
                        null,
                        0f,
                        0f,
                        composableLambda(composer, 179113833, true, ListItemContent(report, 25)),
                        composer,
                        100687872,
                        235,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val modifier = first as NavController
                val colors = second as ContractViewModel
                val composer = composerArg as Composer
                changedArg as Int
                TariffsScreen(modifier, colors, composer, updateChangedFlags(1))
            }
            22 -> {
                val dr = first as () -> Unit
                val resourceKey = second as () -> Unit
                val cv = composerArg as Composer
                val changer = changedArg as Int
                if (cv.shouldExecute((changer and 3) != 2, changer and 1)) {
                    val isInspectionMode = cv.consume(LocalInspectionMode)
                    // Remembered slots are read in call order. The sequence here is offset state,
                    // effect, first SheetOffset, then second SheetOffset, and it must stay the
                    // same on every recomposition. An extra remember call inserted in between
                    // would hand each later call the wrong stored value.
                    var rememberedOffset = cv.rememberedValue()
                    if (rememberedOffset === empty) {
                        // Previews start without the initial offset.
                        val start = if (isInspectionMode) 0f else 400f
                        // For example, outside inspection mode the state starts at Dp(400). The
                        // animated value begins at 400 dp and moves toward any later value written
                        // into this state.
                        rememberedOffset = mutableStateOf(Dp(start))
                        cv.updateRememberedValue(rememberedOffset)
                    }
                    val dragOffset = rememberedOffset as MutableState<Dp>
                    // animateDpAsState takes dragOffset.value as its target. Each write to the
                    // remembered state therefore animates sheetOffset toward the new value instead
                    // of jumping to it.
                    val sheetOffset = animateDpAsState(dragOffset.value, null, null, cv, 0, 14)
                    val effectKey = Unit
                    var effect = cv.rememberedValue()
                    if (effect === empty) {
                        // The effect is built once and receives the same MutableState that drives
                        // the animation above.
                        effect = SlideInEffect(dragOffset, null)
                        cv.updateRememberedValue(effect)
                    }
                    // Because the key is Unit, the effect starts when this content enters
                    // composition and recomposition does not restart it. It is cancelled when the
                    // content leaves.
                    LaunchedEffect(cv, effectKey, effect as Function2<*, *, *>)

                    // Both actions are shifted by the same animated offset.
                    val firstModifier = Modifier.height(IntrinsicSize.Min)
                    // changed(sheetOffset) compares the State object, not its moving value. The
                    // SheetOffset wrapper is rebuilt only when animateDpAsState returns a
                    // different State instance. Passing a lambda to offset defers its evaluation
                    // to layout.
                    val firstChanged = cv.changed(sheetOffset)
                    var firstOffset = cv.rememberedValue()
                    // The two wrappers differ only in their integer argument, 1 here and 2 below,
                    // and both wrap the same animated state.
                    if (firstChanged || firstOffset === empty) {
                        firstOffset = SheetOffset(sheetOffset, 1)
                        cv.updateRememberedValue(firstOffset)
                    }
                    // The first chip fills the box that the intrinsic-minimum height sets. Its
                    // content wraps the first callback in ActionContentLambda with selector 6.
                    FilterChipItem(
                        firstModifier.offset(firstOffset as Density.() -> IntOffset).fillMaxSize(),
                        null,
                        null,
                        0L,
                        false,
                        composableLambda(cv, -1329476431, true, ActionContentLambda(6, dr)),
                        cv,
                        196608,
                        30,
                    )

                    // The second chip is pushed down 24 dp by padding before the animated offset
                    // is applied. It takes the full width and wraps its own height.
                    val secondModifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .height(IntrinsicSize.Min)
                    // It needs its own changed check and remember slot even though it watches the
                    // same State, because each composer call consumes the next slot in order.
                    val secondChanged = cv.changed(sheetOffset)
                    var secondOffset = cv.rememberedValue()
                    if (secondChanged || secondOffset === empty) {
                        secondOffset = SheetOffset(sheetOffset, 2)
                        cv.updateRememberedValue(secondOffset)
                    }
                    FilterChipItem(
                        secondModifier.offset(secondOffset as Density.() -> IntOffset),
                        null,
                        null,
                        0L,
                        false,
                        composableLambda(cv, -769775512, true, ActionContentLambda(7, resourceKey)),
                        cv,
                        196608,
                        30,
                    )
                } else {
                    cv.skipToGroupEnd()
                }
            }
            23 -> {
                val navController = first as NavController
                val usage = second as BrandingViewModel
                val composer = composerArg as Composer
                changedArg as Int
                SettingsNavHost(navController, usage, composer, updateChangedFlags(1))
            }
            24 -> {
                val activity = first as ForceUpdateActivity
                val uiStateHolder = second as MutableState<ForceUpdateUiState>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reading uiStateHolder.value during composition subscribes this content to
                    // the state. A new ForceUpdateUiState then triggers recomposition with a fresh
                    // loading flag.
                    val updateActionLoading = uiStateHolder.value.updateActionLoading
                    // changedInstance compares by identity. A new activity instance gets a new
                    // method reference bound to it, while the same activity reuses the stored
                    // reference, so UpdateContent sees a stable click argument.
                    val activityChanged = composer.changedInstance(activity)
                    var onUpdateClick = composer.rememberedValue()
                    if (activityChanged || onUpdateClick === empty) {
                        onUpdateClick = activity::openPlayStore
                        composer.updateRememberedValue(onUpdateClick)
                    }
                    // UpdateContent takes its arguments in a different order from the other calls
                    // here: the flag value 0 and the composer come first, then a null, the click
                    // callback and the loading flag.
                    UpdateContent(0, composer, null, onUpdateClick as () -> Unit, updateActionLoading)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val type = first as OffsetDateTime?
                val startInclusive = second as OffsetDateTime?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A null first time shows a fixed string resource instead of a duration. Its
                    // replace group is closed before the early return so the group stack stays
                    // balanced.
                    if (type == null) {
                        composer.startReplaceGroup(1702580004)
                        AppText(
                            stringResource(2131952239, composer),
                            null,
                            0L,
                            0,
                            0,
                            0,
                            null,
                            composer.consume(ThemeUtils.LocalAppTypography).bodyStyle(),
                            null,
                            composer,
                            0,
                            382,
                        )
                        composer.endReplaceGroup()
                        return Unit
                    }
                    // On the non-null path this empty group sits where the null branch's group
                    // would be, so the two paths never share slots.
                    composer.startReplaceGroup(1697747786)
                    composer.endReplaceGroup()
                    val duration: Duration
                    if (startInclusive == null) {
                        // Without an end time the duration keeps running.
                        composer.startReplaceGroup(1702826330)
                        // rememberElapsedTime returns a State. Reading its value here makes the
                        // text recompose each time that state updates.
                        duration = rememberElapsedTime(type, composer).value
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1702911425)
                        composer.endReplaceGroup()
                        // For example, type at 10:00 and startInclusive at 11:30 give a Duration
                        // of 90 minutes. If startInclusive is earlier than type, the Duration is
                        // negative.
                        duration = Duration.between(type, startInclusive)
                    }
                    // The duration formatter and the text style both come from composition locals,
                    // so the output follows whatever the enclosing theme provides.
                    val formatter = composer.consume(ThemeUtils.LocalAppFormatters).durationFormatter()
                    AppText(
                        formatter.formatClock(duration),
                        null,
                        0L,
                        0,
                        0,
                        0,
                        null,
                        composer.consume(ThemeUtils.LocalAppTypography).bodyStyle(),
                        null,
                        composer,
                        0,
                        382,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val change = first as CameraChange
                val usage = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // CameraZoomIndicator receives the captured CameraChange and Modifier with the
                // fixed flag 1.
                CameraZoomIndicator(change, usage, composer, updateChangedFlags(1))
            }
            27 -> {
                val surface = first as CardChargeType
                val modifier = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // PriceLabels is called here with a CardChargeType. The else branch calls it with
                // a charge point's status.
                PriceLabels(surface, modifier, composer, updateChangedFlags(1))
            }
            28 -> {
                val credit = first as Pair<*, *>
                val usage = second as Modifier
                val composer = composerArg as Composer
                changedArg as Int
                // The captured Pair is forwarded without checking its component types.
                PairSummary(credit, usage, composer, updateChangedFlags(1))
            }
            else -> {
                // Reached for every unmatched kind. The cast fails unless first is a ChargePoint,
                // while second may be null.
                val point = first as ChargePoint
                val pricing = second as Pricing?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The status labels come from the charge point alone and are composed before
                    // the summary, whether or not pricing exists.
                    PriceLabels(point.status, null, composer, 0)
                    // With no pricing, both values become null and PriceSummary is still called
                    // with them. A pricing whose energyPrice is null likewise yields a null
                    // grossPrice.
                    val current = pricing?.current
                    val grossPrice = pricing?.energyPrice?.grossPrice
                    PriceSummary(current, grossPrice, null, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every path returns Unit, including the skip paths. Only kind 25's null branch returns
        // earlier, and it returns the same value.
        return Unit
    }
}

/*
 * Supplies the building blocks of grouped lists, each written in compiled Compose form: a date
 * label, an upper-case section label, a swipe-to-dismiss wrapper and a card whose corners depend
 * on its position in the group. `MaxWidthContainer` resolves omitted arguments from the `defaults`
 * bitmask and flattens the inner corners of the shape. It then either wraps the card in
 * `AnimatedToggleSection` or draws `ShapedContainer`, which hands off to
 * `ComposeUiHelper.ClickableSurface`. Every compiled function follows the same order: open a
 * restart group, build a `dirty` mask with one 3-bit slot per argument, run or skip the body,
 * close the group, and register a restart lambda that repeats the call with the same arguments.
 * The plain `@Composable` overloads forward to these with `currentComposer`.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package app.ui.components

import callbacks.DismissValueCallback
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.theme.AppShapes
import app.theme.defaultShape
import app.theme.AppTypography
import app.theme.LocalizedResources
import app.theme.ThemeUtils
import app.ui.components.ComposeComponents
import app.ui2.ScreenUtils
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Shared shapes and small reusable composables for list rows and labels.
 */
object ComposeComponents2 {

    /**
     * This zero corner size is used to square off corners that must not be rounded.
     */
    @JvmField
    val defaultShapeStyle: CornerSize = ZeroCornerSize

    /**
     * All four corners are zero, so this is a plain rectangle. Rows that are neither first nor
     * last use it.
     */
    @JvmField
    val defaultShapes = RoundedCornerShape(
        defaultShapeStyle,
        defaultShapeStyle,
        defaultShapeStyle,
        defaultShapeStyle
    )

    /**
     * Besides its use as a width, this value is the exit animation length in milliseconds in
     * `AnimatedToggleSection` and the value returned by `dismissDelay`.
     */
    @JvmField
    val maxContentWidth: Int = 400

    @JvmStatic
    fun DateLabel(date: LocalDate, modifier: Modifier?, composer: Composer, changed: Int) {
        var currentModifier = modifier
        composer.startRestartGroup(2019544837)
        // The date slot is 4 when the date changed and 2 when it did not. The modifier slot is
        // forced to 0x30 without asking the composer.
        val dirty = (if (composer.changedInstance(date)) 4 else 2) or changed or 0x30
        // An unchanged date gives low bits 0x32, and 0x32 and 0x13 is 18, so the body may skip. A
        // changed date gives 0x34, whose masked value is 0x10, so the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val formatter = (composer.consume(ThemeUtils.LocalLocalizedResources) as LocalizedResources).dateFormatter()
            val text: String
            // Today and yesterday get fixed string resources; any other date is formatted.
            if (ScreenUtils.isToday(date)) {
                text = ComposeComponents.stringInGroup(composer, -1110637221, 2131953138, composer, false)
            } else if (!ScreenUtils.isYesterday(date)) {
                // This empty group keeps the group structure the same shape as in the two string
                // branches.
                composer.startReplaceGroup(-1110631691)
                composer.endReplaceGroup()
                // A date in the current calendar year uses the short format; any other year uses
                // the format that includes the year.
                text = if (date.get(ChronoField.YEAR) == LocalDate.now().year) {
                    (formatter.shortDateFormatter.value as DateTimeFormatter).format(date)
                } else {
                    (formatter.yearDateFormatter.value as DateTimeFormatter).format(date)
                }
            } else {
                text = ComposeComponents.stringInGroup(composer, -1110634405, 2131953137, composer, false)
            }
            val base = currentModifier ?: Modifier
            // A `defaults` value of 12 sets bits 4 and 8, so the label uses its default 32 and 16
            // horizontal padding.
            UpperCaseLabel(text, base, 0.0f, 0.0f, composer, 0, 12)
            // The restart lambda receives base, the caller's modifier or a plain Modifier.
            currentModifier = base
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // On recomposition the restart lambda calls `DateLabel` again with the same date and
            // the original `changed` flags.
            scope.updateScope(DateLabelRestart(date, currentModifier, changed, 0))
        }
    }

    @JvmStatic
    fun ShapedContainer(
        shape: CornerBasedShape?,
        content: Function2<*, *, *>,
        modifier: Modifier?,
        onClick: Function0<Unit>?,
        isFirst: Boolean,
        showDivider: Boolean,
        enabled: Boolean,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(422187012)
        var dirty: Int
        // Each argument has a 3-bit slot. If the caller left a slot empty, the composer is asked,
        // and the slot gets its upper value (4, 32, 256 and so on) when the argument changed and
        // its lower value (2, 16, 128 and so on) when it did not.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(shape)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(isFirst)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(showDivider)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 1048576 else 524288)
        }
        // 599186 is 0x92492, which is the "unchanged" value in all seven slots with bit 0 clear.
        // Only in that case may the body be skipped.
        if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
            // This wraps the caller's content together with the divider and position flags, under
            // a fixed group key.
            val lambda = composableLambda(composer, 102808146, true, ShapedContainerContent(0, content, showDivider, isFirst))
            val shifted = dirty shr 6
            // The flag bits are shifted so that each argument's slot lands on the position it
            // takes in the `ClickableSurface` call. The content lambda's slot gets the constant
            // 0x30000.
            ComposeUiHelper.ClickableSurface(
                modifier, onClick, shape, 0L, enabled, lambda, composer,
                ((dirty shl 6) and 0x380) or (0x30000 or (shifted and 0xe) or (shifted and 0x70)) or (0xe000 and shifted),
                8
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives the original arguments and `changed`, so a restart
            // repeats this exact call.
            scope.updateScope(StateContentLambda(shape, content, modifier, onClick, isFirst, showDivider, enabled, changed))
        }
    }

    /**
     * A card of a grouped list: rounded at the top when [isFirst], at the bottom when [isLast],
     * with a divider above unless first; swiping it away calls [onDismiss] when [swipeToDismiss].
     * Plain form of the compiled MaxWidthContainer below, which it runs.
     */
    @Composable
    @JvmStatic
    @JvmName("MaxWidthContainerContent")
    fun MaxWidthContainer(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        isFirst: Boolean = false,
        isLast: Boolean = false,
        showDivider: Boolean = true,
        enabled: Boolean = true,
        swipeToDismiss: Boolean = false,
        shape: CornerBasedShape? = null,
        onDismiss: (() -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        // Only the shape is left to the compiled defaults, and only when it is null, so the theme
        // shape then applies. With `changed` 0 the composer compares every other argument.
        MaxWidthContainer(
            modifier, onClick, isFirst, isLast, showDivider, enabled, swipeToDismiss, shape, onDismiss,
            content as Function2<*, *, *>, currentComposer, 0, if (shape == null) 0x80 else 0,
        )
    }

    @JvmStatic
    fun MaxWidthContainer(
        modifier: Modifier?,
        onClick: Function0<Unit>?,
        isFirst: Boolean,
        isLast: Boolean,
        showDivider: Boolean,
        enabled: Boolean,
        swipeToDismiss: Boolean,
        shape: CornerBasedShape?,
        onDismiss: Function0<Unit>?,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(-1448608929)
        // `defaults` bits mark omitted arguments: 1 modifier, 2 `onClick`, 4 `isFirst`, 8
        // `isLast`, 0x10 `showDivider`, 0x20 `enabled`, 0x40 `swipeToDismiss`, 0x80 `shape`, 0x100
        // `onDismiss`. An omitted argument's slot is filled with both bits so it is never
        // compared.
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val onClickDefault = defaults and 2
        var onClick1 = onClick
        if (onClickDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
        }
        val isFirstDefault = defaults and 4
        if (isFirstDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(isFirst)) 256 else 128)
        }
        val isLastDefault = defaults and 8
        if (isLastDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(isLast)) 2048 else 1024)
        }
        val showDividerDefault = defaults and 0x10
        if (showDividerDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(showDivider)) 16384 else 8192)
        }
        val enabledDefault = defaults and 0x20
        if (enabledDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 131072 else 65536)
        }
        val swipeDefault = defaults and 0x40
        if (swipeDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changed(swipeToDismiss)) 1048576 else 524288)
        }
        // The shape slot is never compared with the composer. It only gets 0x400000 when the
        // caller left it empty.
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or 0x400000
        }
        val onDismissDefault = defaults and 0x100
        if (onDismissDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismiss)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
        }
        var isFirst1 = isFirst
        var isLast1 = isLast
        var showDivider1 = showDivider
        var swipeToDismiss1 = swipeToDismiss
        var enabled1 = true
        val modifier1: Modifier?
        var shape1: CornerBasedShape?
        val onDismiss1: Function0<Unit>?
        if (composer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
            // Default values are resolved between `startDefaults` and `endDefaults`. On a restart
            // with valid defaults, that group is skipped and the values passed in are reused.
            composer.startDefaults()
            var appliedShape: CornerBasedShape?
            val dirty1: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                enabled1 = enabled
                appliedShape = shape
                onDismiss1 = onDismiss
                // Bits 0x1c00000 are cleared so the shape slot is not carried into the calls
                // below.
                dirty1 = dirty and 0xfe3fffff.toInt()
                modifier1 = modifier
            } else {
                modifier1 = if (modifierDefault != 0) Modifier else modifier
                if (onClickDefault != 0) {
                    onClick1 = null
                }
                if (isFirstDefault != 0) {
                    isFirst1 = false
                }
                if (isLastDefault != 0) {
                    isLast1 = false
                }
                if (showDividerDefault != 0) {
                    showDivider1 = true
                }
                // `enabled1` starts as true, so an omitted `enabled` stays true and only an
                // explicit one replaces it.
                if (enabledDefault == 0) {
                    enabled1 = enabled
                }
                if (swipeDefault != 0) {
                    swipeToDismiss1 = false
                }
                // Off the reuse path, an omitted shape is replaced by the theme's
                // defaultShape.
                appliedShape = if ((defaults and 0x80) != 0) (composer.consume(ThemeUtils.LocalShapes) as AppShapes).defaultShape else shape
                dirty1 = dirty and 0xfe3fffff.toInt()
                onDismiss1 = if (onDismissDefault != 0) null else onDismiss
            }
            composer.endDefaults()
            // Only the outer corners of the first and last rows stay rounded.
            if (isFirst1 && isLast1) {
                shape1 = appliedShape
            } else {
                val zero = defaultShapeStyle
                if (isFirst1) {
                    shape1 = appliedShape
                    appliedShape = shape1?.copy(bottomEnd = zero, bottomStart = zero)
                } else {
                    shape1 = appliedShape
                    if (isLast1) {
                        appliedShape = shape1?.copy(topStart = zero, topEnd = zero)
                    } else {
                        appliedShape = defaultShapes
                    }
                }
            }
            if (swipeToDismiss1) {
                composer.startReplaceGroup(323500518)
                // `swipeToDismiss` requires a non-null `onDismiss`; with a null one the `!!`
                // throws `NullPointerException`. The swipe content receives the already-flattened
                // shape.
                AnimatedToggleSection(
                    onDismiss1!!,
                    modifier1,
                    composableLambda(composer,
                        565586782, true,
                        SwipeItemContent(appliedShape, content, modifier1, onClick1, isFirst1, showDivider1, enabled1),
                    ),
                    composer,
                    ((dirty1 shl 3) and 0x70) or 0x180
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(323942702)
                val shifted6 = dirty1 shl 6
                val shifted3 = dirty1 shl 3
                // For example, the modifier slot moves from bits 1–3 to 7–9 via the shift by 6,
                // and the content slot moves from bits 28–30 down to 4–6 via the shift right by
                // 24. The shape slot is left at 0 because the flattened shape is always compared.
                ShapedContainer(
                    appliedShape, content, modifier1, onClick1, isFirst1, showDivider1, enabled1, composer,
                    (shifted6 and 0x380) or ((dirty1 shr 24) and 0x70) or (shifted6 and 0x1c00) or
                        (0xe000 and shifted6) or (0x70000 and shifted3) or (shifted3 and 0x380000)
                )
                composer.endReplaceGroup()
            }
        } else {
            // On a skip the incoming values are kept, so the restart lambda repeats the same call.
            composer.skipToGroupEnd()
            modifier1 = modifier
            enabled1 = enabled
            shape1 = shape
            onDismiss1 = onDismiss
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The original `changed` and `defaults` are passed back, so omitted arguments are
            // resolved again on restart.
            val restart = MaxWidthContainerRestart(
                modifier1, onClick1, isFirst1, isLast1, showDivider1, enabled1, swipeToDismiss1,
                shape1, onDismiss1, content, changed, defaults
            )
            scope.updateScope(restart)
        }
    }

    /** A section label in upper case; plain form of the compiled UpperCaseLabel below. */
    @Composable
    @JvmStatic
    @JvmName("UpperCaseLabelContent")
    fun UpperCaseLabel(text: String, modifier: Modifier = Modifier) {
        // A `defaults` value of 12 leaves only the two paddings to their compiled defaults; the
        // modifier is always passed explicitly.
        UpperCaseLabel(text, modifier, 0f, 0f, currentComposer, 0, 12)
    }

    @JvmStatic
    fun UpperCaseLabel(
        text: String,
        modifier: Modifier?,
        startPadding: Float,
        endPadding: Float,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(2088489201)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // `defaults` bits: 2 modifier, 4 start padding, 8 end padding.
        val modifierDefault = defaults and 2
        var modifier2: Modifier = modifier ?: Modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        val startDefault = defaults and 4
        var start = startPadding
        if (startDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(startPadding)) 256 else 128)
        }
        val endDefault = defaults and 8
        var end = endPadding
        if (endDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(endPadding)) 2048 else 1024)
        }
        // 1170 is 0x492, the "unchanged" value in all four slots. Only then is the body skipped.
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier
            }
            if (startDefault != 0) {
                // The defaults are a 32dp start and a 16dp end padding.
                start = 32f
            }
            if (endDefault != 0) {
                end = 16f
            }
            // The root locale keeps the upper-casing the same whatever the device locale is.
            val upperCase = text.uppercase(Locale.ROOT)
            val style = (composer.consume(ThemeUtils.LocalTypography) as AppTypography).labelStyle()
            ComposeSurfaceHelper.Text(
                upperCase,
                modifier2.padding(start = start.dp, top = 24.dp, end = end.dp, bottom = 8.dp),
                0L, 0, 0, 0, null, style, null, composer, 0, 380
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The resolved modifier and paddings go to the restart lambda, but the original
            // `defaults` make an omitted value be reset to its default again.
            scope.updateScope(UpperCaseLabelRestart(text, modifier2, start, end, changed, defaults))
        }
    }

    @JvmStatic
    fun AnimatedToggleSection(
        onDismiss: Function0<Unit>,
        modifier: Modifier?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1027230126)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
        }
        // 146 is 0x92, the "unchanged" value in all three slots.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The `Ref` is handed to the callback before the state exists. It is filled once
            // `rememberSaveable` returns below.
            val stateRef = Ref.ObjectRef<SwipeToDismissBoxState>()
            // The dismissed flag survives recompositions and starts as false.
            var dismissed = composer.rememberedValue()
            val empty = Composer.Empty
            if (dismissed === empty) {
                dismissed = mutableStateOf(false)
                composer.updateRememberedValue(dismissed)
            }
            val dismissedState = dismissed as MutableState<Any?>
            val onValueChange = DismissValueCallback(2, stateRef, dismissedState)
            var threshold = composer.rememberedValue()
            if (threshold === empty) {
                // The threshold is 40 percent of the swipe distance; for example, 300px gives
                // 120px. It is remembered so the same instance is reused.
                threshold = { distance: Float -> distance * 0.4f }
                composer.updateRememberedValue(threshold)
            }
            val positionalThreshold = threshold as Function1<*, *>
            val density = composer.consume(LocalDensity) as Density
            val inputs = arrayOf<Any?>()
            @Suppress("UNCHECKED_CAST")
            val thresholdOf = positionalThreshold as (Float) -> Float
            val saver = SwipeToDismissBoxState.Saver(onValueChange, thresholdOf, density)
            val initialValue = SwipeToDismissBoxValue.Settled
            // The state factory is rebuilt when the density or the value-change callback compares
            // as changed.
            val invalid = composer.changed(initialValue) or composer.changed(density) or composer.changed(onValueChange)
            var factory = composer.rememberedValue()
            if (invalid || factory === empty) {
                factory = { SwipeToDismissBoxState(initialValue, density, onValueChange, thresholdOf) }
                composer.updateRememberedValue(factory)
            }
            @Suppress("UNCHECKED_CAST")
            val stateBlock: @Composable () -> SwipeToDismissBoxState = {
                rememberSaveable(*inputs, saver = saver, init = factory as () -> SwipeToDismissBoxState)
            }
            @Suppress("UNCHECKED_CAST")
            stateRef.element = (stateBlock as (Composer, Int) -> SwipeToDismissBoxState)(composer, 0)
            val dismissedValue = dismissedState.value as Boolean
            // The effect is keyed on the dismissed flag, so it restarts whenever that flag flips.
            val effectCall: @Composable () -> Unit = { LaunchedEffect(dismissedValue, DismissEffect(onDismiss, stateRef, dismissedState, null) as suspend CoroutineScope.() -> Unit) }
            @Suppress("UNCHECKED_CAST")
            (effectCall as (Composer, Int) -> Unit)(composer, 0)
            // The content stays visible until dismissed. It then shrinks horizontally over
            // `maxContentWidth` (400) milliseconds while fading out.
            val visible = !(dismissedState.value as Boolean)
            val dismissContent = composableLambda(composer, 267693866, true, DismissContent(stateRef, dismissedState, modifier, content, 1))
            val visibility: @Composable () -> Unit = {
                @Suppress("UNCHECKED_CAST")
                AnimatedVisibility(
                    visible,
                    exit = shrinkHorizontally(tween(maxContentWidth)) + fadeOut(),
                    content = dismissContent.asComposableOf<@Composable AnimatedVisibilityScope.() -> Unit>(),
                )
            }
            @Suppress("UNCHECKED_CAST")
            (visibility as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda repeats the call with the same callback, modifier, content and
            // flags.
            scope.updateScope(AnimatedToggleSectionRestart(onDismiss, modifier, content, changed, 0))
        }
    }

    /** How long a swiped-away item takes to leave: its exit animation, [maxContentWidth] ms. */
    val dismissDelay: Long get() = maxContentWidth.toLong()

    /** A list section header: [UpperCaseLabel] in its compiled form. */
    @JvmStatic
    fun sectionHeader(text: String, modifier: Modifier?, startPadding: Float, endPadding: Float, composer: Composer, changed: Int, defaults: Int) =
        UpperCaseLabel(text, modifier, startPadding, endPadding, composer, changed, defaults)

    /** [MaxWidthContainer] under the name compiled Java callers use. */
    @JvmStatic
    fun ExpandableCard(
        modifier: Modifier?,
        onClick: Function0<Unit>?,
        isFirst: Boolean,
        isLast: Boolean,
        showDivider: Boolean,
        enabled: Boolean,
        swipeToDismiss: Boolean,
        shape: CornerBasedShape?,
        onDismiss: Function0<Unit>?,
        content: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = MaxWidthContainer(
        modifier, onClick, isFirst, isLast, showDivider, enabled, swipeToDismiss, shape, onDismiss, content,
        composer, changed, defaults,
    )

    @JvmStatic
    fun addListSectionHeader(listScope: LazyListScope, titleRes: Int) {
        val content = ListSectionHeaderContent(titleRes, 0)
        // The content gets `titleRes`, which is also the first argument of `m`, and is wrapped
        // under a fixed lambda key.
        listScope.m(titleRes, "ListSectionHeader", composableLambdaInstance(513916449, true, content))
    }

}

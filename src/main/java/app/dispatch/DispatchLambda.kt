/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: each instance holds a
 * case number and two captured values, and invoke casts those values and its argument to the types
 * that case expects. The cases cover semantics setup on a ModifierScope, layer transforms and
 * clipped drawing, removal from lock-guarded waiter lists, shutdown bookkeeping, font loading and
 * caching, and placement. Some cases build further callbacks, for example case 15 creates a
 * case-14 instance of this same class. A caseType must therefore be paired with matching receiver
 * and extra types, or the casts throw ClassCastException.
 */
package app.dispatch

import app.render.ListenerDisposable
import app.render.ViewListener
import app.render.DropdownClickLambda
import app.render.DrawBehindLambda
import app.render.ClickLambda
import app.render.CompletionLambda
import app.render.SheetScale
import app.render.ColorProducer
import app.render.DateRangePickerModel
import app.render.SelectableDates
import app.render.OutlineMetrics
import app.render.DatePickerState
import app.render.ExposedDropdownConfig
import app.render.ScrollLaunchBlock
import app.runtime.RunnerState
import app.runtime.CompositionRunner
import app.runtime.BroadcastClock
import app.runtime.FrameAwaiter
import app.runtime.CompositionImpl
import app.canvas.DrawContext
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CancellationException
import androidx.compose.foundation.layout.PaddingValues
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange
import app.platform.KeyboardController
import app.focus.FocusRequester
import app.callbacks.FocusLambda
import kotlinx.coroutines.CoroutineScope
import app.coroutines.CompletedExceptionally
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import app.mapper.PropertyKeys
import app.mapper.ModifierScope
import app.mapper.ActionKeys
import app.mapper.PropertyValue
import app.mapper.PropertyConfiguration
import app.mapper.PropertyRegistry
import app.graphics.LayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import app.graphics.LayerModifierNode
import app.geometry.Size
import app.animation.Animatable
import app.holder.ValueHolder
import app.state.AccessibilityStateMonitor
import app.state.AccessibilityApi33
import app.node.ContentDrawScope
import app.node.LayoutNode
import app.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import app.support.TransformHolder
import app.support.StopException
import app.drawing.CanvasRestore
import kotlinx.coroutines.channels.ChannelResult
import app.channels.ProducerChannel
import app.datastore.DataStoreScope
import app.datastore.UpdateMessage
import app.di.ApiCompat
import app.draw.CacheDrawScope
import app.work.ContinuationRegistry
import app.collection.ObservedSet
import app.collection.LruCache
import app.font.FontFamilyResolver
import app.font.PlatformFontLoader
import app.font.TypefaceRequest
import app.font.DefaultFontFamily
import app.font.GenericFontFamily
import app.font.LoadedFontFamily
import app.font.TypefaceResult
import app.cache.LockedCache
import app.sync.SyncLock
import androidx.work.impl.WorkerWrapper
import app.events.StreamEvent
import app.ui.Modifier
import app.ui.ZIndexNode
import app.placement.PlacementScope
import app.placement.Placeable
import app.popup.PopupLayout
import app.popup.PopupPositionProvider
import app.popup.PopupDisposable
import app.dispatch.PreviewContentLambda
import kotlinx.coroutines.launch

/**
 * caseType picks the branch in invoke, and receiver and extra are the values captured for that
 * branch; any number outside 0..28 falls to the else branch, which places with a layer.
 */
class DispatchLambda(@JvmField val caseType: Int, @JvmField val receiver: Any?, @JvmField val extra: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Maps to case 10, keeping pinInfo as the description and hapticFeedback as the focus target;
     * editorState is accepted but not stored.
     */
    constructor(pinInfo: String, editorState: String, hapticFeedback: FocusRequester) : this(10, pinInfo, hapticFeedback)

    /**
     * Maps to case 6, keeping only colors and withoutFlyOutMenu; the first four parameters are not
     * stored.
     */
    constructor(onValueChange: Boolean, interactionSource: String, label: String, supportingText: String, colors: ExposedDropdownConfig, withoutFlyOutMenu: KeyboardController) : this(6, colors, withoutFlyOutMenu)

    /**
     * p1 is cast per case, so a wrongly typed argument throws on the cast, and the list cases
     * throw IndexOutOfBoundsException for an index outside the captured list.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseType) {
            0 -> {
                // Passes both the index and the element at that index, so index 2 calls the
                // content lambda with (2, list[2]).
                var index = (p1 as Number).toInt()
                return ((receiver as PreviewContentLambda)(index, (extra as List<*>)[index]))
            }
            1 -> {
                var position = (p1 as Number).toInt()
                // Same shape as case 0: the position and its element are forwarded together.
                return ((receiver as PreviewContentLambda)(position, (extra as List<*>)[position]))
            }
            2 -> {
                var newValue = (p1 as Number).toFloat()
                var coroutineScope = receiver as CoroutineScope
                var scrollState = extra as DatePickerState
                // Launches a new coroutine in the captured scope instead of suspending here, so
                // the callback returns Unit at once while ScrollLaunchBlock receives the state and
                // the new value.
                coroutineScope.launch(block = ScrollLaunchBlock(scrollState, newValue, null))
                return Unit
            }
            3 -> {
                var key: ModifierScope = p1 as ModifierScope
                // Joins receiver and extra with a comma and a space, so "A" and "B" give the
                // description "A, B".
                PropertyKeys.setDescription(key, "${receiver as String}, ${extra as String}")
                return Unit
            }
            4 -> {
                // Expects at least five entries in fixed order: two nullable Longs, two Ints that
                // form a range, then an Int.
                var values = p1 as List<*>
                var rawConstraints = values[0] as Long?
                var maxHeight = values[1] as Long?
                var minBoxWidth = values[2] as Int
                var rangeEnd = values[3] as Int
                // IntRange includes both ends, so 3 and 7 give 3..7, which holds five values.
                var range = IntRange(minBoxWidth, rangeEnd)
                var guessedCharWidth = values[4] as Int
                // A new model is built on every call; receiver and extra supply the selectable
                // dates and the locale.
                return DateRangePickerModel(rawConstraints, maxHeight, range, guessedCharWidth, receiver as SelectableDates, extra as Locale)
            }
            5 -> {
                var messages = receiver as View
                var dateTimeFormatter = extra as () -> Unit
                var listener = ViewListener(messages, dateTimeFormatter)
                // Returns a disposable around a new ViewListener built from the captured view and
                // callback.
                return ListenerDisposable(listener, 0)
            }
            6 -> {
                var modifier: ModifierScope = p1 as ModifierScope
                PropertyKeys.setRole(modifier, 6)
                var sheetConfig = receiver as ExposedDropdownConfig
                var gateState = extra as KeyboardController
                // The click action is a DropdownClickLambda built from the captured config and
                // keyboard controller, stored under the onClick key with a null label.
                var closeOnBackPress = DropdownClickLambda(0, sheetConfig, gateState)
                var dismissSheet = ActionKeys.onClick
                var providerList = PropertyValue(null, closeOnBackPress)
                (modifier as PropertyConfiguration).set(dismissSheet, providerList)
                return Unit
            }
            7 -> {
                var boxProps = p1 as LayerScope
                var offset = (receiver as DatePickerState).draggableState.offset.floatValue()
                var height = Size.height(boxProps.size)
                // All transforms are skipped when the offset or height is NaN or the height is
                // zero, which also keeps the pivot division below from yielding Infinity or NaN.
                if (offset.isNaN().not() && height.isNaN().not() && height != 0.0f) {
                    // The animatable's current value drives both scale factors.
                    var progress = ((extra as Animatable).value() as Number).toFloat()
                    boxProps.setScaleX(SheetScale.scaleX(boxProps, progress))
                    boxProps.setScaleY(SheetScale.scaleY(boxProps, progress))
                    // The pivot y is (offset + height) / height as a fraction of the layer height:
                    // offset 50 and height 200 give 1.25, a point below the bottom edge, while x
                    // stays centered at 0.5.
                    boxProps.setTransformOrigin(Outline.transformOrigin(0.5f, (offset + height) / height))
                }
                return Unit
            }
            8 -> {
                var additionalButton: ModifierScope = p1 as ModifierScope
                // The index property is set to 1.0 before the description and the click action are
                // added.
                PropertyRegistry.indexKey.setValue(additionalButton, 1.0f)
                var invalidCount = receiver as String
                PropertyKeys.setDescription(additionalButton, invalidCount)
                var leadingButton = extra as () -> Unit
                // The captured function is wrapped in a ClickLambda with kind 1 and registered
                // under onClick with a null label.
                var clickAction = ClickLambda(1, leadingButton)
                var effectiveFilters = ActionKeys.onClick
                var typePosition = PropertyValue(null, clickAction)
                (additionalButton as PropertyConfiguration).set(effectiveFilters, typePosition)
                return Unit
            }
            9 -> {
                var drawBehind = p1 as ContentDrawScope
                // The label size is read from the holder at draw time, so each draw uses the
                // latest stored value.
                var packedSize = ((receiver as ValueHolder).get() as Size).packedValue
                var width = Size.width(packedSize)
                // A width of zero or less means there is no label span to clip, so the content is
                // drawn directly.
                if (width > 0.0f) {
                    var padding = drawBehind.toPx(OutlineMetrics.labelPadding)
                    var canvasScope = drawBehind.canvasScope
                    // Start padding is converted to pixels for the current layout direction and
                    // then reduced by the label padding.
                    var startPadding = drawBehind.toPx((extra as PaddingValues).startPadding(drawBehind.getLayoutDirection())) - padding
                    // The right edge is start + width + 2 × padding, so padding 4, width 60 and
                    // start 12 give 80.
                    var right = padding * 2.0f + (width + startPadding)
                    // In RTL the span is mirrored from the canvas width, so a canvas of 300 and a
                    // right edge of 80 give left = 220; in LTR a negative start is clamped to 0.
                    var left = when (drawBehind.getLayoutDirection()) {
                        LayoutDirection.Rtl -> (Size.width(canvasScope.size()) - right)
                        else -> if (startPadding < 0.0f) 0.0f else startPadding
                    }
                    // The opposite edge mirrors the same clamp, so in RTL with start 12 and a
                    // canvas of 300 it lands at 288.
                    var rightEdge = when (drawBehind.getLayoutDirection()) {
                        LayoutDirection.Rtl -> (Size.width(canvasScope.size()) - if (startPadding < 0.0f) 0.0f else startPadding)
                        else -> right
                    }
                    var height = Size.height(packedSize)
                    // The vertical span is centered on y = 0 and reaches half the label height
                    // above and below it.
                    var top = -height / 2.0f
                    var bottom = height / 2.0f
                    var drawContext = canvasScope.drawContext
                    // The size is saved before save() so that the restore can reset both the
                    // canvas and the size.
                    var previousSize = drawContext.currentSize()
                    // The try/finally runs the restore even if drawing throws, so a save is never
                    // left without its restore.
                    drawContext.canvas().save()
                    try {
                        // Clip out the label area before drawing the content
                        (((drawContext.transform as TransformHolder).context as DrawContext).canvas()).clipRect(left, top, rightEdge, bottom, 0)
                        drawBehind.drawContent()
                    } finally {
                        CanvasRestore.restore(drawContext, previousSize)
                    }
                } else {
                    drawBehind.drawContent()
                }
                return Unit
            }
            10 -> {
                var cursorBehavior: ModifierScope = p1 as ModifierScope
                // The description comes from the receiver, and a click runs a FocusLambda built
                // from the captured FocusRequester and the number 5.
                PropertyKeys.setDescription(cursorBehavior, receiver as String)
                var onPointerEvent = extra as FocusRequester
                var focusAction = FocusLambda(onPointerEvent, 5)
                var moveCursorToStartOnTap = ActionKeys.onClick
                var orientation = PropertyValue(null, focusAction)
                (cursorBehavior as PropertyConfiguration).set(moveCursorToStartOnTap, orientation)
                return Unit
            }
            11 -> {
                var textFieldState = receiver as (String) -> Unit
                // p1 is ignored and the captured function is called with the captured string, so
                // every call passes the same value.
                textFieldState.invoke(extra as String)
                return Unit
            }
            12 -> {
                // p1 is the completion cause, which is null on normal completion; the completion
                // lambda is told first, and the message channel is then closed with the same
                // cause.
                var currentError = p1 as Throwable?
                (receiver as CompletionLambda).invoke(currentError)
                var messages = (extra as DataStoreScope).messages
                // The channel is closed before draining, so the loop below works only on messages
                // that are already queued.
                messages.close(currentError, false)
                // Fail every pending update that is still queued
                do {
                    // tryReceive never suspends, and valueOrNull gives null when nothing is
                    // available, which ends the loop.
                    var message = ChannelResult.valueOrNull(messages.tryReceive())
                    var handled = if (message != null) {
                        var ack = (message as UpdateMessage).ack
                        // A null cause is replaced by a CancellationException, so every drained
                        // ack still completes exceptionally instead of being left pending.
                        var safeCause = currentError ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        ack.completeWithState(CompletedExceptionally(safeCause, false))
                        Unit
                    } else {
                        null
                    }
                } while (handled != null)
                return Unit
            }
            13 -> {
                // Only ON_RESUME does any work; every other lifecycle event returns Unit with
                // nothing changed.
                if ((p1 as Lifecycle.Event) === Lifecycle.Event.ON_RESUME) {
                    var accessibilityDelegate = receiver as AccessibilityStateMonitor
                    var accessibilityServiceObj = extra as AccessibilityManager
                    var enabled = accessibilityServiceObj.isEnabled
                    // The current enabled flag is copied into state before the listener is added,
                    // so the state is right even if no change event follows.
                    accessibilityDelegate.enabledState.setValue(enabled)
                    accessibilityServiceObj.addAccessibilityStateChangeListener(accessibilityDelegate)
                    var touchListener = accessibilityDelegate.touchListener
                    // The touch-exploration listener is optional; when it is null, that setting is
                    // neither read nor watched.
                    if (touchListener != null) {
                        var touchExplorationEnabled = accessibilityServiceObj.isTouchExplorationEnabled
                        touchListener.state.setValue(touchExplorationEnabled)
                        accessibilityServiceObj.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is only registered on API 33 and above, through the
                    // compat wrapper.
                    if (Build.VERSION.SDK_INT >= 33) {
                        var accessibilityListener = accessibilityDelegate.servicesListener
                        if (accessibilityListener != null) {
                            var servicesEnabled = AccessibilityStateMonitor.isServicesEnabled(accessibilityServiceObj)
                            accessibilityListener.state.setValue(servicesEnabled)
                            AccessibilityApi33.addServicesStateListener(accessibilityServiceObj, ApiCompat.toAccessibilityListener(accessibilityListener))
                        }
                    }
                }
                return Unit
            }
            14 -> {
                // Draws the captured outline using the producer's color, which is read at draw
                // time.
                Outline.drawOutline(p1 as DrawScope, receiver as Outline, (extra as ColorProducer).color())
                return Unit
            }
            15 -> {
                var cacheDrawScope = p1 as CacheDrawScope
                // The outline is rebuilt from the cache's size and layout direction each time this
                // cache block runs, and the draw-behind step then reuses it.
                var outline = (receiver as Shape).createOutline(cacheDrawScope.cacheParams.size(), cacheDrawScope.cacheParams.getLayoutDirection(), cacheDrawScope)
                var colorProducer = extra as ColorProducer
                // A case-14 instance of this class does the actual drawing.
                var drawOutline = DispatchLambda(14, outline, colorProducer)
                return cacheDrawScope.onDrawBehind(DrawBehindLambda(2, drawOutline))
            }
            16 -> {
                var contextualLoggingAgent = receiver as BroadcastClock
                var lock = contextualLoggingAgent.lock
                var chatId = extra as FrameAwaiter
                // Removal and the empty check share one lock, so the flag is reset only when no
                // awaiter remains.
                synchronized(lock) {
                    contextualLoggingAgent.awaiters.remove(chatId)
                    if (contextualLoggingAgent.awaiters.isEmpty()) {
                        // The flag drops to 0 once the last awaiter is gone; removing an awaiter
                        // that is not in the list still clears the flag if the list is empty.
                        contextualLoggingAgent.awaitersFlag.set(0)
                    }
                }
                return Unit
            }
            17 -> {
                var registry = receiver as ContinuationRegistry
                var lock = registry.lock
                var result = extra as CancellableContinuation
                synchronized(lock) {
                    var isEmpty = registry.continuations as ArrayList<Any?>
                    // The continuation is removed from the registry's list under its lock, and
                    // removing one that is absent changes nothing.
                    isEmpty.remove(result)
                }
                return Unit
            }
            18 -> {
                var runner = receiver as CompositionRunner
                var lock = runner.lock
                var cause = extra as Throwable?
                synchronized(lock) {
                    // p1 is the root cause passed in at completion, while extra is the close cause
                    // captured when this callback was built.
                    var rootCause = p1 as Throwable?
                    if (cause != null) {
                        if (rootCause != null) {
                            // A CancellationException root cause is dropped, so only other
                            // failures are attached to the close cause as suppressed exceptions.
                            if (rootCause is CancellationException) {
                                rootCause = null
                            }
                            if (rootCause != null) {
                                cause.addSuppressed(rootCause)
                            }
                        }
                    }
                    // The close cause is stored before the state change, and both happen inside
                    // the lock.
                    runner.closeCause = cause
                    runner.stateFlow.compareAndSetState(null, RunnerState.ShutDown)
                }
                return Unit
            }
            19 -> {
                (receiver as CompositionImpl).recordRead(p1)
                // The read is recorded on the composition first; the observed set is optional, and
                // a null set is skipped.
                var setFn = extra as ObservedSet?
                setFn?.add(p1)
                return Unit
            }
            20 -> {
                var key = receiver as FontFamilyResolver
                var matchKey = extra as TypefaceRequest
                var fontFamily = matchKey.fontFamily
                var typefaceLoaderAgent = key.platformLoader.value as PlatformFontLoader
                var style = matchKey.fontStyle
                var weight = matchKey.fontWeight
                var result = when {
                    // A null family is treated the same as the default family, generic families
                    // are created by name, and loaded families reuse their held Typeface.
                    fontFamily == null || fontFamily is DefaultFontFamily -> TypefaceResult(typefaceLoaderAgent.createDefault(weight, style))
                    fontFamily is GenericFontFamily -> TypefaceResult(typefaceLoaderAgent.createNamed(fontFamily, weight, style))
                    fontFamily is LoadedFontFamily -> TypefaceResult(fontFamily.typefaceHolder.value as Typeface)
                    else -> null
                }
                // Any other kind of family leaves the result null and fails with
                // IllegalStateException.
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                return result
            }
            21 -> {
                var key = p1 as TypefaceResult
                var matchKey = receiver as LockedCache
                var collectorSet = matchKey.lock as SyncLock
                var fontCache = extra as TypefaceRequest
                synchronized(collectorSet) {
                    // Cacheable results are stored under the request key, while non-cacheable ones
                    // evict any existing entry for that key, all under the cache's lock.
                    if (key.cacheable) {
                        (matchKey.entries as LruCache).put(fontCache, key)
                        return Unit
                    }
                    (matchKey.entries as LruCache).remove(fontCache)
                }
                return Unit
            }
            22 -> {
                var index = (p1 as Number).toInt()
                // Only the element is forwarded, so index 1 passes list[1] and the index itself is
                // dropped.
                return ((receiver as ItemContentLambda)((extra as List<*>)[index]))
            }
            23 -> {
                var number = (p1 as Number).toInt()
                (receiver as ItemContentLambda)((extra as List<*>)[number])
                // Returns a fixed string key instead of the lambda's result; the element lookup
                // still throws for an out-of-range index.
                return "price-details"
            }
            24 -> {
                // A stop reason is recorded only for a StopException, and cancel(false) is then
                // called on the captured future for every error, including null.
                var error = p1 as Throwable?
                if (error is StopException) {
                    var wrapper = receiver as WorkerWrapper
                    var statusCode = error.reason
                    // compareAndSet writes only while the current value equals -256, so a reason
                    // that was already recorded is kept.
                    wrapper.stopReason.compareAndSet(-256, statusCode)
                }
                (extra as com.google.common.util.concurrent.C_2).cancel(false)
                return Unit
            }
            25 -> {
                var event = p1 as StreamEvent
                var closeSub = receiver as Job
                // The job is cancelled first, and the event is offered to the producer channel
                // afterward.
                closeSub.cancel(null)
                var sub = extra as ProducerChannel
                sub.offer(event)
                return Unit
            }
            26 -> {
                var event = p1 as Modifier
                var throttledObservable = receiver as LayoutNode
                var multiTouchEvent = extra as Modifier
                // The modifier in p1 comes first in the chain, and the captured modifier is
                // appended after it.
                var combined = event.then(multiTouchEvent)
                throttledObservable.setModifier(combined)
                return Unit
            }
            27 -> {
                var measurable = p1 as PlacementScope
                var measurerLambda = receiver as Placeable
                var constraints = extra as ZIndexNode
                var layoutChedule = constraints.zIndex
                // Places at the origin, using the z-index read from the node at placement time.
                measurable.place(measurerLambda, 0, 0, layoutChedule)
                return Unit
            }
            28 -> {
                var popup = receiver as PopupLayout
                popup.setPositionProvider(extra as PopupPositionProvider)
                // The provider is set before updatePosition, so the recalculation uses the new
                // provider.
                popup.updatePosition()
                return PopupDisposable(0)
            }
            else -> {
                // Handles every caseType not listed above, placing at the origin with the node's
                // layer block.
                var it = p1 as PlacementScope
                var contextWindow = receiver as Placeable
                var safeStart = extra as LayerModifierNode
                var localSafeEnd = safeStart.layerBlock
                PlacementScope.placeWithLayer(it, contextWindow, 0, 0, localSafeEnd, 4)
                return Unit
            }
        }
    }
}

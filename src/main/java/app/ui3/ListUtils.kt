/*
 * Builds a vertical lazy list for Compose and converts iterables into persistent list and set
 * types. The content lambda is kept in updated state and turned, through two chained derived
 * states, into a ListItemProvider exposed as a getter. That getter feeds both the measure policy
 * and the semantics modifier, so new content swaps the provider without rebuilding either.
 * LazyLayout receives the provider, the assembled modifier chain, the prefetch state and the
 * policy. The conversion helpers return inputs that already have the target type and copy
 * everything else.
 */
package app.ui3

import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.scrollingContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import collections.ItemList
import collections.PersistentBuilder
import collections.PersistentSetLike
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import lazylayout.LazyLayout
import lazylayout.StickToTopPlacement
import lazylist.ListBeyondBoundsState
import lazylist.ListIntervalContent
import lazylist.ListItemProvider
import lazylist.ListLayoutConfig
import lazylist.ListMeasurePolicy
import lazylist.ListScope
import lazylist.ListSemanticState
import androidx.compose.foundation.lazy.LazyListState as ListState
import androidx.compose.foundation.layout.Arrangement.Horizontal as HorizontalArrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement.Vertical as VerticalArrangement
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import vector.SmallVector

/**
 * Vertical lazy list: builds the item provider, semantics and measure policy for [content]
 * and hands them to [LazyLayout].
 */
@Composable
fun LazyListContent(
    modifier: Modifier,
    state: ListState,
    layoutConfig: ListLayoutConfig,
    contentPadding: PaddingValues,
    flingBehavior: FlingBehavior,
    reverseLayout: Boolean,
    overscrollEffect: OverscrollEffect,
    verticalArrangement: VerticalArrangement,
    horizontalArrangement: HorizontalArrangement,
    content: ListScope.() -> Unit,
) {
    // Keeps the newest lambda readable from inside the remembered block below, which is keyed only
    // on state and would otherwise keep the first lambda it saw.
    val latestContent = rememberUpdatedState(content)
    val itemProvider = remember(state) {
        // Reading latestContent.value here makes this derived state recompute when a new lambda
        // arrives; with referential equality every new ListIntervalContent instance counts as a
        // change.
        val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
            ListIntervalContent(latestContent.value)
        }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            ListItemProvider(state, intervalContentState.value)
        }
        // Returns the derived state's getter rather than its value, so each call yields the
        // current provider and readers in composition or layout are subscribed to its changes.
        itemProviderState::value
    }
    val semanticState = remember(state, false) { ListSemanticState(state) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = LocalGraphicsContext.current
    // No sticky placement while a scroll capture is in progress.
    val stickyItemsPlacement = if (!LocalScrollCaptureInProgress.current) StickToTopPlacement else null
    // The policy is rebuilt when state, config, padding, arrangements, the graphics context or the
    // sticky placement change. The literal keys never change.
    val measurePolicy = remember(
        state, layoutConfig, contentPadding, false, true, horizontalArrangement, verticalArrangement, graphicsContext,
        stickyItemsPlacement
    ) {
        // The policy holds the provider getter, not a provider, so content changes reach it
        // without being among the remember keys.
        ListMeasurePolicy(
            state, contentPadding, itemProvider, layoutConfig, verticalArrangement, horizontalArrangement,
            coroutineScope, graphicsContext, stickyItemsPlacement
        )
    }
    val orientation = Orientation.Vertical
    val beyondBoundsModifier = if (reverseLayout) {
        val beyondBoundsState = remember(state) { ListBeyondBoundsState(state) }
        lazyLayoutBeyondBoundsModifier(beyondBoundsState, state.beyondBoundsInfo, orientation)
    } else {
        Modifier
    }
    // Modifiers are applied in this order: the state's remeasurement and await-layout hooks,
    // semantics, the beyond-bounds modifier, the item animator, and last the scrolling container
    // driven by the same state and its interaction source.
    LazyLayout(
        itemProvider,
        modifier
            .then(state.remeasurementModifier)
            .then(state.awaitLayoutModifier)
            .lazyLayoutSemantics(itemProvider, semanticState, orientation, reverseLayout)
            .then(beyondBoundsModifier)
            .then(state.itemAnimator.modifier)
            .scrollingContainer(
                state, orientation, reverseLayout, flingBehavior, state.interactionSource, false,
                overscrollEffect, null
            ),
        state.prefetchState,
        measurePolicy,
    )
}

/**
 * An ItemList is returned as is. Anything else goes through ListFactory.toPersistentList.
 */
fun <T> Iterable<T>.toPersistentList(): ItemList<T> {
    if (this is ItemList) return this
    return ListFactory.toPersistentList(this)
}

/**
 * A PersistentSetLike is returned as is, and a PersistentBuilder is built; if that build yields
 * null, the input is copied instead. A Collection is added with one addAll onto the empty
 * SmallVector set, while any other iterable is fed element by element through a builder.
 */
fun <T> Iterable<T>.toPersistentSet(): PersistentSetLike<T> {
    if (this is PersistentSetLike) return this
    var result: PersistentSetLike<T>? = null
    if (this is PersistentBuilder) result = build()
    if (result != null) return result

    val empty: PersistentSetLike<T> = SmallVector.EMPTY
    if (this is Collection) return empty.addAll(this)
    val builder = empty.builder()
    builder.addAll(this)
    return builder.build()
}

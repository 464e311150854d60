/*
 * Animates between contents driven by a Transition. The first composable keeps a snapshot list of
 * the states currently shown and a map from each state to a composable lambda, rebuilds that map
 * whenever the current or target state lacks an entry, and lays out every listed state inside one
 * Layout. Sizing goes through a size modifier fed by a deferred IntSize animation, which exists
 * only while a size animation is active. The second composable wraps a target value in
 * updateTransition and forwards to the first, and the infix function pairs an enter and an exit
 * transition.
 */
package androidx.compose.animation

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastForEach

/** Int.MIN_VALUE packed into both 32-bit halves. */
@JvmField val a: Long = Int.MIN_VALUE.toLong().let { (it and 0xffffffffL) or (it shl 32) }

/**
 * Lays out the content of every state of [transition] that is still shown, each keyed by [contentKey].
 */
@Composable fun <S> a(transition: Transition<S>, modifier: Modifier,
		transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
		contentAlignment: Alignment, contentKey: (targetState: S) -> Any?,
		content: @Composable AnimatedContentScopeImpl.(targetState: S) -> Unit) {
	// Read on every composition, but the remembered root scope below only picks it up when the
	// transition instance changes.
	val layoutDirection = LocalLayoutDirection.current
	val rootScope = remember(transition) {
		AnimatedContentTransitionScopeImpl(transition, contentAlignment, layoutDirection)
	}
	// Starts with only the current state, and it is snapshot state, so the Layout content
	// recomposes when states are added or dropped.
	val keySet = remember(transition) { mutableStateListOf(transition.currentState) }
	val items = remember(transition) { mutableScatterMapOf<Any?, @Composable () -> Unit>() }
	// If the current state is missing from the list, every shown state is discarded and only the
	// current one is kept.
	if (transition.currentState !in keySet) {
		keySet.clear(); keySet.add(transition.currentState)
	}
	// Once the transition has settled, the list is cut back to the single current state, so
	// finished outgoing content leaves composition.
	if (transition.currentState == transition.targetState) {
		if (keySet.size != 1 || keySet[0] != transition.currentState) {
			keySet.clear(); keySet.add(transition.currentState)
		}
		if (items.size != 1 || items.containsKey(transition.currentState)) items.clear()
		// Alignment changes reach the root scope only while no transition is running.
		rootScope.contentAlignment = contentAlignment
	}
	if (transition.currentState != transition.targetState && transition.targetState !in keySet) {
		// A shown state with the same content key is replaced by the target instead of added next to it.
		val index = keySet.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
		if (index == -1) keySet.add(transition.targetState) else keySet[index] = transition.targetState
	}
	// The lambdas capture their state, so the whole map is rebuilt from the list whenever either
	// end of the transition has no entry, and each lambda remembers its own ContentTransform.
	if (!items.containsKey(transition.targetState) || !items.containsKey(transition.currentState)) {
		items.clear()
		keySet.fastForEach { stateForContent ->
			items[stateForContent] = {
				val contentTransform = remember { transitionSpec(rootScope) }
				AnimatedContentScopeImpl(transition, contentTransform).content(stateForContent)
			}
		}
	}
	// Recomputed per segment: going from A to B and then from B to C yields a fresh transform for
	// the second segment.
	val contentTransform = remember(rootScope, transition.segment) { transitionSpec(rootScope) }
	val shouldAnimateSize = remember(rootScope) { mutableStateOf(false) }
	val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
	// Size animation turns on when a moving segment has a size transform, and it stays on until
	// the transition settles, even if a later spec returns none.
	if (rootScope.transition.currentState == rootScope.transition.targetState) {
		shouldAnimateSize.value = false
	} else if (sizeTransform.value != null) {
		shouldAnimateSize.value = true
	}
	val animateSize = shouldAnimateSize.value
	// Stays null while size animation is off, so the size modifier gets no animation to follow.
	val sizeAnimation = if (animateSize) rootScope.transition.createDeferredAnimation(IntSize.VectorConverter) else null
	val clipModifier = if (animateSize) remember(sizeAnimation) {
		// Clipping applies unless the size transform sets clip to false.
		if (sizeTransform.value?.clip == false) Modifier else Modifier.clipToBounds()
	} else Modifier
	val layoutModifier = modifier.then(clipModifier.then(
		AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeTransform, rootScope)))
	// Remembered without keys, so the policy is created once, with the root scope of the first
	// composition.
	val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
	// Each state is composed under key(contentKey), so a state replaced by one with the same key
	// keeps its composition slot.
	Layout(content = {
		keySet.fastForEach { key(contentKey(it)) { items[it]?.invoke() } }
	}, layoutModifier, measurePolicy)
}

/**
 * Animates between contents as [targetState] changes.
 *
 * @param label Label of the underlying transition.
 */
@Composable fun <S> b(targetState: S, modifier: Modifier = Modifier,
		transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { defaultTransitionSpec() },
		contentAlignment: Alignment = Alignment.TopStart, label: String = "AnimatedContent",
		contentKey: (targetState: S) -> Any? = { it },
		content: @Composable AnimatedContentScopeImpl.(targetState: S) -> Unit
) = a(updateTransition(targetState, label), modifier, transitionSpec,
	contentAlignment, contentKey, content)

/**
 * For example, fadeIn() c fadeOut() builds a ContentTransform from that enter and exit pair.
 */
infix fun EnterTransition.c(exit: ExitTransition) =
	ContentTransform(this, exit)

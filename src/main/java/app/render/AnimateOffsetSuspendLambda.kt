/*
 * Moves an animated elevation value to a target inside a coroutine task. It does nothing when the
 * value already equals the target and jumps straight there when animation is off. Otherwise it
 * runs ElevationAnimator with an interaction inferred from the current value.
 */
package app.render

import animation.AnimatedValue
import controls.ElevationAnimator
import coroutines.TaskScope
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction.Enter as HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Press as PressInteraction
import units.DpValue

class AnimateOffsetSuspendLambda(
	val animatable: AnimatedValue,
	val target: Float,
	val animate: Boolean,
	val thresholds: ElevationLevels,
	val velocity: Interaction,
) : suspend (TaskScope) -> Unit {
	override suspend fun invoke(scope: TaskScope) {
		if (!DpValue.same(animatable.state.value.value, target)) {
			if (!animate) {
				animatable.snapTo(DpValue(target))
			} else {
				val current = animatable.state.value.value
				// 根据当前值推断上一次的交互
				val spec = with(thresholds) {
					when {
						// Matches are tried in the order pressed, focused, hovered, so levels that
						// share a value resolve to a press. A value that matches none of them
						// gives a null spec.
						DpValue.same(current, pressed) -> PressInteraction(0L)
						DpValue.same(current, focused) -> FocusInteraction()
						DpValue.same(current, hovered) -> HoverInteraction()
						else -> null
					}
				}
				ElevationAnimator.animate(animatable, target, spec, velocity)
			}
		}
	}
}

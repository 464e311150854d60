@file:JvmName("AnimationsKt")
package app.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * animateDpAsState for Java callers, which hold a Dp as its float value: animates to [targetValue]
 * dp with [animationSpec] (a spring when null).
 */
fun animateDpAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Dp>?,
    label: String,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
): State<Dp> {
    val block: @Composable () -> State<Dp> = {
        animateDpAsState(Dp(targetValue), animationSpec ?: spring(), label)
    }
    @Suppress("UNCHECKED_CAST")
    return (block as (Composer, Int) -> State<Dp>)(composer, changed)
}

/*
 * Adapts a Drawable's callbacks to one of two targets chosen by kind. Kind 0 passes scheduling,
 * unscheduling and invalidation straight to a ForwardingDrawable. Any other kind sends scheduling
 * to the main Handler and turns invalidation into state updates on a ConfigSource. Those updates
 * bump its invalidateTick and refresh its intrinsicSize.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import geometry.SizeValue
import helpers.SizeMath
import painter.ConfigSource
import painter.MainHandlerHolder

class DrawableCallbackAdapter(private val target: Any, private val kind: Int) : Drawable.Callback {
    /**
     * The d argument is ignored by every branch; the kind fixed at construction alone picks the
     * route.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        when (kind) {
            0 -> {
                (target as ForwardingDrawable).scheduleSelf(what, time)
            }
            else -> {
                ((MainHandlerHolder.mainHandler as Lazy<*>).value as Handler).postAtTime(what, time)
            }
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            0 -> {
                (target as ForwardingDrawable).unscheduleSelf(what)
            }
            else -> {
                ((MainHandlerHolder.mainHandler as Lazy<*>).value as Handler).removeCallbacks(what)
            }
        }
    }

    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> {
                (target as ForwardingDrawable).invalidateSelf()
            }
            else -> {
                // For kind other than 0, target must be a ConfigSource or the cast throws.
                val source = target as ConfigSource
                val tick = source.invalidateTick
                // Incrementing the tick gives anything reading invalidateTick a changed value on
                // each invalidation.
                tick.value = (tick.value as Number).toInt() + 1
                val drawable = source.drawable
                val handlerHolder = MainHandlerHolder.mainHandler
                // Size is read from source.drawable, not from d; Android reports -1 for a missing
                // intrinsic dimension, so 24x48 packs both numbers, while width -1 takes the
                // unspecified branch.
                val size = if (drawable.intrinsicWidth >= 0 &&
                    drawable.intrinsicHeight >= 0
                ) {
                    SizeMath.packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else {
                    // Packed value of an unspecified size
                    9205357640488583168L
                }
                source.intrinsicSize.value = SizeValue(size)
            }
        }
    }
}

/*
 * Tween spec over a fixed window that starts after an offset. getVelocityFromNanosAbs returns the
 * eased position between the endpoints. getValueFromNanos differentiates that position over a 1 ms
 * step to get a rate per second. Total duration is the window plus the offset.
 */
package animation;

import androidx.compose.animation.core.Easing;

public final class DelayedSpec implements SpringSpec {
    public final int delayMillis;
    public final Easing easing;
    public final long offsetNanos;
    public final long volume;

    public DelayedSpec(int delayMillis, int offsetMillis, Easing easing) {
        this.delayMillis = delayMillis;
        this.easing = easing;
        // Despite its name, volume is delayMillis converted to nanoseconds and serves as the
        // window length.
        this.volume = ((long) delayMillis) * 1000000;
        this.offsetNanos = ((long) offsetMillis) * 1000000;
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return this.volume + this.offsetNanos;
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Times before the offset clamp to 0 and times past the window clamp to its end, so the
        // rate is 0 after the window ends.
        long elapsed = playTimeNanos - this.offsetNanos;
        long time = elapsed < 0 ? 0 : elapsed;
        long duration = this.volume;
        if (time > duration) {
            time = duration;
        }
        if (time == 0) {
            return initialVelocity;
        }
        float previousValue = getVelocityFromNanosAbs(time + this.offsetNanos - 1000000, initialValue, targetValue, initialVelocity);
        // This scales a 1 ms difference to a per-second rate. For a linear 300 ms move from 0 to
        // 100, each ms adds 0.333, giving 333.3.
        return (getVelocityFromNanosAbs(time + this.offsetNanos, initialValue, targetValue, initialVelocity) - previousValue) * 1000.0f;
    }

    @Override
    public float getVelocityFromNanosAbs(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        float fraction;
        long time = playTimeNanos - this.offsetNanos;
        if (time < 0) {
            time = 0;
        }
        long duration = this.volume;
        if (time > duration) {
            time = duration;
        }
        // A zero-length window jumps straight to the target, which also avoids dividing 0 by 0.
        if (this.delayMillis == 0) {
            fraction = 1.0f;
        } else {
            fraction = ((float) time) / ((float) duration);
        }
        float transform = this.easing.transform(fraction);
        return (initialValue * (1 - transform)) + (targetValue * transform);
    }
}

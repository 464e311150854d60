/*
 * Float-level contract for durations, targets, values and velocities at a play time.
 */
package animation;

public interface VectorizedSpec {
    long durationFor(float velocity);

    float getDuration();

    float targetFor(float value, float velocity);

    float valueAt(float value, long playTimeNanos);

    float velocityAt(float value, float velocity, long playTimeNanos);
}

/*
 * A Compose State whose value is read from a snapshot MutableState that starts at initialValue.
 * The constructor also creates a CounterJob from the spec, the converter and both endpoints.
 */
package animation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimatedValue implements State {
    public final AnimationConfig config;
    public CounterJob animation;
    public final MutableState animatable;
    public Number initialValue;
    public long lastFrameTime;
    public Number targetValue;
    public final TwoWayConverter typeConverter;
    public boolean isRunning;
    public boolean isFinished;

    public AnimatedValue(AnimationConfig config, Number initialValue, Number targetValue, TwoWayConverter typeConverter, RestartingSpec animSpec) {
        this.config = config;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.typeConverter = typeConverter;
        // structuralEqualityPolicy means writing a value equal to the current one does not notify
        // readers.
        this.animatable = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
        // lastFrameTime, isRunning and isFinished are left at their defaults (0 and false) by the
        // constructor.
        this.animation = new CounterJob(animSpec, typeConverter, this.initialValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        return this.animatable.getValue();
    }
}

package animation;

import runtime.ComposeHelpers;
import runtime.MutableState;
import runtime.State;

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
        // getValue reads animatable, so reads during composition are tracked as state.
        this.animatable = ComposeHelpers.mutableStateOf(initialValue);
        // The animation takes the initial and target values present at construction time.
        this.animation = new CounterJob(animSpec, typeConverter, this.initialValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        return this.animatable.getValue();
    }
}

package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured arguments to ClickableSurface. min, max and enabled are passed on without
 * checks.
 */
public final class SliderLambda implements Function2 {
    public final Q0.r_2 modifier;
    public final k0.f0_2 sliderState;
    public final float min;
    public final float max;
    public final boolean enabled;
    public final Function0 onValueChangeFinished;
    public final M0.c_2 colors;
    public final int changed;
    public final int flags;

    public SliderLambda(Q0.r_2 modifier, k0.f0_2 sliderState, float min, float max, boolean enabled, Function0 onValueChangeFinished, M0.c_2 colors, int changed, int flags) {
        this.modifier = modifier;
        this.sliderState = sliderState;
        this.min = min;
        this.max = max;
        this.enabled = enabled;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        E0.q_2 composer = (E0.q_2)inv;
        ((Number)inv1).intValue();
        // changed gets bit 0 set (0 becomes 1), flags is passed unchanged, and the incoming int is
        // ignored.
        UiComposablesKt.ClickableSurface(modifier, sliderState, min, max, enabled, onValueChangeFinished, colors, composer, E0.c_2.s(changed | 1), flags);
        return Unit.a;
    }
}

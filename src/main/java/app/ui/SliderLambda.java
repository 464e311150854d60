/*
 * Stores the arguments of a ClickableSurface call and replays it with a supplied Composer, forcing
 * bit 0 of the captured changed mask and passing the second mask unchanged. sliderState holds a
 * PaddingValues value. min, max and enabled are forwarded exactly as given, with no clamping or
 * check on their order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SliderLambda implements Function2 {
    public final Modifier modifier;
    public final PaddingValues sliderState;
    public final float min;
    public final float max;
    public final boolean enabled;
    public final Function0 onValueChangeFinished;
    public final ComposableLambda colors;
    /**
     * The caller's changed mask. It gets bit 0 set before going through updateChangedFlags.
     */
    public final int changed;
    /**
     * Forwarded untouched as the final argument.
     */
    public final int flags;

    public SliderLambda(Modifier modifier, PaddingValues sliderState, float min, float max, boolean enabled, Function0 onValueChangeFinished, ComposableLambda colors, int changed, int flags) {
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
        Composer composer = (Composer)inv;
        ((Number)inv1).intValue();
        // Argument order follows the fields exactly, and the composer is inserted just before the
        // two masks.
        UiComposablesKt.ClickableSurface(modifier, sliderState, min, max, enabled, onValueChangeFinished, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures an ImageVector, a label, a Modifier, a Function0 callback, two long values and a Shape,
 * and replays them as a MaterialComponentsKt.ButtonSurface call each time it is invoked with a
 * Composer. The captured changed mask gets bit 0 forced on and goes through updateChangedFlags,
 * while flags is passed through unchanged.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SliderLambda implements Function2 {
    public final ImageVector colors;
    public final String label;
    public final Modifier modifier;
    public final Function0 onValue;
    public final long start;
    public final long end;
    public final Shape range;
    public final int changed;
    public final int flags;

    /**
     * The parameter order matches the order in which invoke forwards the values to ButtonSurface,
     * with start before end.
     */
    public SliderLambda(ImageVector colors, String label, Modifier modifier, Function0 onValue, long start, long end, Shape range, int changed, int flags) {
        this.colors = colors;
        this.label = label;
        this.modifier = modifier;
        this.onValue = onValue;
        this.start = start;
        this.end = end;
        this.range = range;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // For example, a changed value of 0 becomes 1 before updateChangedFlags; flags is
        // forwarded as is.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MaterialComponentsKt.ButtonSurface(this.colors, this.label, this.modifier, this.onValue, this.start, this.end, this.range, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of a MaterialComponentsKt.ImageIcon call, namely an ImageVector, a label,
 * a Modifier and a long value. It re-issues that single call each time it is invoked with a
 * Composer, so it needs no variant field.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DateRangeLambda implements Function2 {
    public final ImageVector colors;
    public final String label;
    public final Modifier modifier;
    public final long time;
    public final int changed;
    public final int flags;

    public DateRangeLambda(ImageVector colors, String label, Modifier modifier, long time, int changed, int flags) {
        this.colors = colors;
        this.label = label;
        this.modifier = modifier;
        this.time = time;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the captured changed mask before updateChangedFlags, so for example 2
        // becomes 3. flags goes through unchanged as the last mask.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MaterialComponentsKt.ImageIcon(this.colors, this.label, this.modifier, this.time, composer, updatedFlags, this.flags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a styled text composable with stored text, modifier, two long values, a brush and an
 * icon when Compose invokes it with a composer and change flags.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitleLambda implements Function2 {
    public final ImageVector icon;
    public final long color;
    public final long tint;
    public final int flags;
    public final Modifier state;
    public final Brush colors;
    public final String text;

    /**
     * Unlike the similar lambdas here, flags is the first constructor argument, and no trailing
     * integer is stored.
     */
    public TitleLambda(int flags, long color, long tint, Modifier state, ImageVector icon, Brush colors, String text) {
        this.flags = flags;
        this.color = color;
        this.tint = tint;
        this.state = state;
        this.icon = icon;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        ((Integer) p2).intValue();
        // The lowest bit is set before updateChangedFlags to force the restart; the Integer
        // argument is unboxed only as a type check.
        int p2Int = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MaterialComponentsKt.StyledText(this.text,
                this.state,
                this.color,
                this.tint,
                this.colors,
                this.icon,
                (Composer) composer,
                p2Int);
        return Unit.INSTANCE;
    }
}

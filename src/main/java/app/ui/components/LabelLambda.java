/*
 * Replays the default text composable with a stored string, modifier, two long values and an icon
 * each time Compose invokes it with a composer and change flags.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelLambda implements Function2 {
    public final ImageVector icon;
    public final long color;
    public final long fontSize;
    public final int flags;
    public final Modifier state;
    public final int extra;
    public final String text;

    public LabelLambda(String text, Modifier modifier, long j, long j2, ImageVector object, int i, int extra) {
        this.text = text;
        this.state = modifier;
        this.color = j;
        this.fontSize = j2;
        this.icon = object;
        this.flags = i;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        Composer composer2 = (Composer) composer;
        ((Integer) p2).intValue();
        // The lowest bit is set before updateChangedFlags so the restart is forced; the unboxed
        // Integer only checks the argument type, and its value is not used.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MaterialComponentsKt.DefaultText(this.text, this.state, this.color, this.fontSize, this.icon, composer2,
                updated, this.extra);
        return Unit.INSTANCE;
    }
}

/*
 * Replays an animatedSurface call with the modifier, action, packed tint, shape and border lambda
 * captured at construction, plus both the changed and default masks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class StyledLambda implements Function2 {
    public final Modifier $modifier;
    public final Function0 $action;
    public final long $tint;
    public final Shape $shape;
    public final ComposableLambda $border;
    public final int $$changed;
    public final int $$default;

    public StyledLambda(Modifier modifier, Function0 function0, long j, Shape shape, ComposableLambda composableLambda, int i, int i2) {
        this.$modifier = modifier;
        this.$action = function0;
        this.$tint = j;
        this.$shape = shape;
        this.$border = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed mask gains bit 0 before updateChangedFlags. The default mask reaches
        // animatedSurface exactly as stored, so the same parameters keep their defaults on every
        // replay.
        ComponentsKt.animatedSurface(this.$modifier, this.$action, this.$tint, this.$shape, this.$border, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}

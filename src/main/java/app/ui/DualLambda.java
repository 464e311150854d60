/*
 * Restart lambda that re-invokes one of two composables with the values captured at construction.
 * Variant 0 calls contentColumn, and any other value calls themedSurface.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class DualLambda implements Function2 {
    public final int variant;
    public final ComposableLambda $call;
    public final Modifier $modifier;
    public final ComposableLambda $shape;
    public final int $$changed;

    /**
     * The last argument is the variant and the one before it is the changed flags, so the argument
     * order differs from the field declarations.
     */
    public DualLambda(ComposableLambda composableLambda, Modifier modifier, ComposableLambda composableLambda2, int i, int i2) {
        this.variant = i2;
        this.$call = composableLambda;
        this.$modifier = modifier;
        this.$shape = composableLambda2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                // Both branches set bit 0 on the stored flags before passing them through
                // updateChangedFlags, so stored flags 4 become 5. Both also reorder the captured
                // values as call, shape, modifier.
                ComponentsKt.contentColumn(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$call, this.$shape, this.$modifier);
                return Unit.INSTANCE;
            default:
                ComponentsKt.themedSurface(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$call, this.$shape, this.$modifier);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Restart lambda that re-runs one of two container composables with a captured modifier and
 * content lambda. Variant 0 calls ColumnWrapper, and any other variant calls contentContainer on
 * RegistrationPrompts.
 */
package app.ui;

import app.ui3.RegistrationPrompts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ToolbarLambda implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final ComposableLambda $dismissContent;

    /**
     * Only the second int is kept, as variant; the first is not stored.
     */
    public ToolbarLambda(int i, int i2, ComposableLambda composableLambda, Modifier modifier) {
        this.variant = i2;
        this.$modifier = modifier;
        this.$dismissContent = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // The content lambda is cast to the function arity each target takes, Function3
                // here and Function2 below. Both calls use fixed flags from
                // updateChangedFlags(49).
                StationUiKt.ColumnWrapper(this.$modifier, (Function3) this.$dismissContent, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                RegistrationPrompts.INSTANCE.contentContainer(this.$modifier, (Function2) this.$dismissContent, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}

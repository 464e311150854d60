/*
 * Replays a topBar call with the enabled flag, modifier, packed long and content lambda captured
 * at construction, using the Composer passed to invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ProgressLambda implements Function2 {
    public final boolean $enabled;
    public final Modifier $modifier;
    public final long $progress;
    public final ComposableLambda $content;

    public ProgressLambda(boolean z, Modifier modifier, long j, ComposableLambda composableLambda, int i) {
        this.$enabled = z;
        this.$modifier = modifier;
        this.$progress = j;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the fixed constant 3073 rather than from any captured value, so
        // every invoke passes the same flags whatever was given to the constructor.
        ComponentsKt.topBar(this.$enabled, this.$modifier, this.$progress, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}

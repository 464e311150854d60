/*
 * Calls ComposeComponents.ThemedSurface again with the content lambda, modifier and width captured
 * at construction, as the restart callback Compose runs with a Composer and an int.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DividerLambda implements Function2 {
    public final ComposableLambda content;
    public final Modifier modifier;
    public final float width;
    public final int changed;
    public final int defaultFlags;

    public DividerLambda(ComposableLambda composableLambda, Modifier modifier, float f, int i, int i2) {
        this.content = composableLambda;
        this.modifier = modifier;
        this.width = f;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first mask gets its lowest bit set and goes through updateChangedFlags;
        // defaultFlags reaches ThemedSurface as stored, after the composer.
        int iS = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeComponents.ThemedSurface(this.content, this.modifier, this.width, composer, iS, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

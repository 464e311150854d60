/*
 * Holds the arguments for MaterialComponentsKt.CheckboxRow and replays them when called with a
 * Composer, serving as that composable's restart callback.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ElevatedLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final long color;
    public final String text;
    public final ComposableLambda content;
    public final int changed;
    public final int defaultFlags;

    public ElevatedLambda(boolean z, Modifier modifier, long j, String str, ComposableLambda composableLambda, int i, int i2) {
        this.enabled = z;
        this.modifier = modifier;
        this.color = j;
        this.text = str;
        this.content = composableLambda;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored mask, with its lowest bit set, is rewritten by updateChangedFlags;
        // defaultFlags is passed as stored, in the last position.
        int iS = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order differs from the field declarations: the composer comes after the
        // content lambda and before both masks.
        MaterialComponentsKt.CheckboxRow(this.enabled, this.modifier, this.color, this.text, this.content, composer, iS, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

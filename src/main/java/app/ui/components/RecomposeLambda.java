/*
 * Restarts MaterialComponentsKt.PagerContent for a pager state, page index and modifier, as the
 * callback Compose runs with a Composer and an int.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeLambda implements Function2 {
    public final int changed;
    public final int changedFlags;
    public final int defaultFlags;
    public final int index;
    public final Modifier modifier;
    public final PagerState state;

    public RecomposeLambda(PagerState actionScope, int i, Modifier modifier, int i2, int i3, int i4) {
        this.state = actionScope;
        this.index = i;
        this.modifier = modifier;
        this.changed = i2;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Here defaultFlags is the mask that gets the lowest bit and goes through
        // updateChangedFlags, and it is passed last; changed and changedFlags go through
        // unchanged, before the composer.
        int iS = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
        MaterialComponentsKt.PagerContent(this.state, this.index, this.modifier, this.changed, this.changedFlags, composer, iS);
        return Unit.INSTANCE;
    }
}

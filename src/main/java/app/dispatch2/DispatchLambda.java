/*
 * Holds the arguments for one of two composables that each take a ComposeDataHolder, a Function0
 * and a Modifier, and repeats that call when the Compose runtime invokes it with a Composer. Kind
 * 0 calls FilterShowFilteredChargePoints; any other kind calls FilterPreview.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.filter2.ComposeDataHolder;
import app.filter2.FilterComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final ComposeDataHolder data;
    public final Function0 onAction;
    public final Modifier state;
    public final int changedFlags;

    public DispatchLambda(ComposeDataHolder composeDataHolder, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.data = composeDataHolder;
        this.onAction = function0;
        this.state = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches set bit 1 on this bitmask before updateChangedFlags; for example a stored
        // 6 is sent as 7.
        int i = this.changedFlags;
        switch (this.kind) {
            case 0:
                // The Integer argument is only cast and null-checked; its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                InvoiceComposables.FilterShowFilteredChargePoints(this.data, this.onAction, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FilterComposables.FilterPreview(this.data, this.onAction, this.state, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}

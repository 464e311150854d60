/*
 * Restart lambda with two shapes sharing one set of fields: the first constructor records variant
 * 0 for SupportPrompt, and the second records variant 1 for StationRow. The Object-typed fields
 * hold different types per variant, and invoke casts them back according to variant, so an
 * instance must only be built through its matching constructor.
 */
package app.ui;


import app.charging4.StationPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingValues;

public final class StateLambda implements Function2 {
    public final int variant;
    /**
     * Holds a Function0 in variant 0 and a StationPreview in variant 1. Likewise, $onClick holds
     * Function0 or State, and $onLongClick holds String or PaddingValues.
     */
    public final Object $holder;
    public final boolean $isFavorite;
    public final Object $onClick;
    public final Object $onLongClick;
    public final Modifier $modifier;
    public final int $changed;

    public StateLambda(Function0 function0, Function0 function02, Modifier modifier, String str, boolean z, int i2) {
        this.variant = 0;
        this.$holder = function0;
        this.$onClick = function02;
        this.$modifier = modifier;
        // The String argument goes into $onLongClick, which is read back as the String parameter
        // of SupportPrompt.
        this.$onLongClick = str;
        this.$isFavorite = z;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function0 function0 = (Function0) this.$holder;
                Function0 function02 = (Function0) this.$onClick;
                String str = (String) this.$onLongClick;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches set bit 0 on the stored flags before passing them through
                // updateChangedFlags.
                StationUiKt.SupportPrompt(function0, function02, this.$modifier, str, this.$isFavorite, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                StationPreview stationPreview = (StationPreview) this.$holder;
                State state = (State) this.$onClick;
                PaddingValues itemPadding = (PaddingValues) this.$onLongClick;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StationUiKt.StationRow(stationPreview, this.$isFavorite, state, itemPadding, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1, so invoke takes the default branch and renders StationRow.
     */
    public StateLambda(StationPreview stationPreview, boolean z, State state, PaddingValues itemPadding, Modifier modifier, int i) {
        this.variant = 1;
        this.$holder = stationPreview;
        this.$isFavorite = z;
        this.$onClick = state;
        this.$onLongClick = itemPadding;
        this.$modifier = modifier;
        this.$changed = i;
    }
}

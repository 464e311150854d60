/*
 * Captures the nine arguments of a StationDetails call and replays them on invoke, so the
 * composable can be re-run with the same inputs and the Composer supplied at that time.
 */
package app.ui;


import app.charging4.DataSource;
import app.charging4.OpeningState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.PaddingValues;

public final class ParamsLambda implements Function2 {
    public final String label;
    public final String description;
    public final OpeningState icon;
    public final DataSource colors;
    public final boolean enabled;
    public final boolean checked;
    public final State state;
    public final PaddingValues options;
    public final int flags;

    /**
     * Fields are assigned by position: icon receives the OpeningState, colors the DataSource and
     * options the item padding. These match the argument slots of StationDetails rather than the
     * field names.
     */
    public ParamsLambda(String str, String str2, OpeningState openingState, DataSource chargePointCounts, boolean z, boolean z2, State state, PaddingValues itemPadding, int i) {
        this.label = str;
        this.description = str2;
        this.icon = openingState;
        this.colors = chargePointCounts;
        this.enabled = z;
        this.checked = z2;
        this.state = state;
        this.options = itemPadding;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so stored flags 0 become
        // 1. The second invoke argument is only cast-checked and never read.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StationUiKt.StationDetails(this.label, this.description, this.icon, this.colors, this.enabled, this.checked, this.state, this.options, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

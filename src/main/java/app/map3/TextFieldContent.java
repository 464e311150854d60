/*
 * Content lambdas that draw a station's status badge. Each reads the station's charge point
 * counts, caches a label string derived through TextLabelSupplier, and passes it to
 * ComposeSurfaceHelper.StatusBadge with a colour and icon chosen by StatusUiHelpers from the
 * station and the enabled State. Kind 0 accepts a null station when building the label and then
 * shows a null label. Other kinds read the counts without a null check. The branches also differ
 * in the fourth StatusBadge argument: true for kind 0, false otherwise.
 */
package app.map3;

import app.format.NumberFormatter;

import app.charging4.Station;

import app.ui.components.ComposeSurfaceHelper;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.ui2.StatusUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final int kind;
    public final Station state;
    public final NumberFormatter resolver;
    public final State enabled;

    public TextFieldContent(Station station, NumberFormatter numberFormatter, State state, int i) {
        this.kind = i;
        this.state = station;
        this.resolver = numberFormatter;
        this.enabled = state;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) a;
                int intValue = ((Integer) b).intValue();
                // Same skip test as ScreenContent: a mask whose low two bits are 2 lets the
                // composer skip to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, (intValue & 1) != 0 ? 1 : 0)) {
                    Station station = this.state;
                    app.charging4.ChargePointCounts counts = null;
                    // A null station leaves counts null, and TextLabelSupplier's kind 0 turns that
                    // into a null label instead of throwing.
                    if (station != null) {
                        counts = station.getChargePointCounts();
                    }
                    NumberFormatter formatter = this.resolver;
                    // The derived label is keyed on the formatter and counts. A different counts
                    // object rebuilds it, while an unchanged one keeps the cached state.
                    boolean changed = composer.changed(formatter) | composer.changed(counts);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // The counts-first constructor selects TextLabelSupplier kind 0, its
                        // null-tolerant branch.
                        rememberedValue = SnapshotStateKt.derivedStateOf(new TextLabelSupplier(counts, formatter));
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Reading the derived state here subscribes the composition, so a new label
                    // recomposes the badge.
                    String value = (String) ((State) rememberedValue).getValue();
                    State enabledState = this.enabled;
                    // enabledState is read during composition for both the colour and the icon, so
                    // a change to it redraws the badge.
                    ComposeSurfaceHelper.StatusBadge(StatusUiHelpers.selectStatusStyle(station, (Boolean) enabledState.getValue(), composer).getPackedColor(), null, value, true, StatusUiHelpers.getStatusIcon(station, (Boolean) enabledState.getValue()), 0L, composer, 3072, 98);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) a;
                int intValue2 = ((Integer) b).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, (intValue2 & 1) != 0 ? 1 : 0)) {
                    Station station2 = this.state;
                    // No null check on station2: a null station throws here, so this kind needs a
                    // station.
                    app.charging4.ChargePointCounts counts2 = station2.getChargePointCounts();
                    NumberFormatter formatter2 = this.resolver;
                    boolean changed2 = composer2.changed(formatter2) | composer2.changed(counts2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The formatter-first constructor selects TextLabelSupplier kind 1, which
                        // also assumes non-null counts.
                        rememberedValue2 = SnapshotStateKt.derivedStateOf(new TextLabelSupplier(formatter2, counts2));
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    String value2 = (String) ((State) rememberedValue2).getValue();
                    State enabledState2 = this.enabled;
                    ComposeSurfaceHelper.StatusBadge(StatusUiHelpers.selectStatusStyle(station2, (Boolean) enabledState2.getValue(), composer2).getPackedColor(), null, value2, false, StatusUiHelpers.getStatusIcon(station2, (Boolean) enabledState2.getValue()), 0L, composer2, 3072, 98);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

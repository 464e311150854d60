/*
 * Boolean conditions that combine whether the selection's current value is a SelectedStation with
 * a State flag, re-evaluated on each invoke.
 */
package app.map3;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;


import app.selection.MapSelectionState;

import app.selection.SelectedStation;

public final class VisibilityCondition implements Function0 {
    public final int kind;
    public final MapSelectionState state;
    public final State flag;

    public VisibilityCondition(MapSelectionState proxyAdapter, State state, int i) {
        this.kind = i;
        this.state = proxyAdapter;
        this.flag = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a selected station and a set flag; kind 1 a selected station and a clear
        // flag; any other kind a clear flag or a selected station. For example, with no station
        // and the flag set, all three give false.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.state.getCurrentValue() instanceof SelectedStation && ((Boolean) this.flag.getValue()));
            case 1:
                return Boolean.valueOf(this.state.getCurrentValue() instanceof SelectedStation && !((Boolean) this.flag.getValue()));
            default:
                return Boolean.valueOf(!((Boolean) this.flag.getValue()) || this.state.getCurrentValue() instanceof SelectedStation);
        }
    }
}

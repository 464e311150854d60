/*
 * Zero-argument callback that clears the selection on the captured MapSelectionState. Both switch
 * branches do the same thing, so actionIndex does not change the outcome.
 */
package app.filter;

import app.selection.MapSelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HostCallAction implements Function0 {
    public final int actionIndex;
    public final MapSelectionState host;

    public HostCallAction(MapSelectionState host, int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0:
                host.clearSelection();
                return Unit.INSTANCE;
            default:
                host.clearSelection();
                return Unit.INSTANCE;
        }
    }
}

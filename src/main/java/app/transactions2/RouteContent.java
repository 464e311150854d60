/*
 * Restart body that replays one filter screen with the captured FilterState, back callback and
 * Modifier. Kind 0 calls FilterPanel.showFilterPanel, and any other kind calls
 * FilterNavigationKt.FilterContent. Both branches rebuild their change mask from the stored
 * changedFlags with the lowest bit set, so the screen always runs. invoke's integer argument is
 * only cast-checked.
 */
package app.transactions2;

import app.filter3.FilterNavigationKt;
import app.filter3.FilterState;

import app.ui3.FilterPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RouteContent implements Function2 {
    public final int kind;
    public final FilterState navigator;
    public final Function0 onBack;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The mask comes before kind in the arguments, while kind is assigned first. Both are ints, so
     * a swapped call still compiles.
     */
    public RouteContent(FilterState filterState, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.navigator = filterState;
        this.onBack = function0;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Unknown kinds fall to the FilterContent branch, so only exactly 0 reaches
        // showFilterPanel.
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FilterPanel.showFilterPanel(this.navigator, this.onBack, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FilterNavigationKt.FilterContent(this.navigator, this.onBack, this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Captures the arguments of one of two scroll composables and replays them when invoked with a
 * Composer. The mode 0 constructor prepares StationUiKt.NestedScrollPane and the mode 1
 * constructor StationUiKt.ScrollContainer. Both branches or 1 into the stored changed value, pass
 * it through updateChangedFlags, and pass changedExtra unchanged as the final argument.
 */
package app.ui;

import app.ui.components.TopBarOptions;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.WindowInsets;

public final class DualModeLambda implements Function2 {

    // 0 forwards to NestedScrollPane, 1 to ScrollContainer.
    public final int mode;
    public final ComposableLambda content;
    /**
     * Typed as the general Function because it holds a Function2 in mode 0 and a Function0 in mode
     * 1, and invoke casts it back according to the mode.
     */
    public final Function action;
    public final Modifier modifier;
    public final long color;
    public final TopBarOptions state;
    /**
     * Holds a Function2 in mode 0 and a WindowInsets in mode 1.
     */
    public final Object value;
    public final Function2 slot;
    public final int changed;
    public final int changedExtra;

    public DualModeLambda(ComposableLambda content, Function0 action, Modifier modifier, long color, TopBarOptions state, WindowInsets value, ComposableLambda slot, int changed, int changedExtra) {
        this.mode = 1;
        this.content = content;
        this.action = action;
        this.modifier = modifier;
        this.color = color;
        this.state = state;
        this.value = value;
        this.slot = slot;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * Takes its arguments in a different order from the other constructor. The Function2 passed as
     * value lands in the Object field, and the mode 0 branch casts it back.
     */
    public DualModeLambda(Modifier modifier, long color, TopBarOptions state, Function2 action, Function2 value, Function2 slot, ComposableLambda content, int changed, int changedExtra) {
        this.mode = 0;
        this.modifier = modifier;
        this.color = color;
        this.state = state;
        this.action = action;
        this.value = value;
        this.slot = slot;
        this.content = content;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (mode) {
            case 0:
                Function2 action = (Function2) this.action;
                Function2 value = (Function2) this.value;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                int mask = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StationUiKt.NestedScrollPane(modifier, color, this.state, action, value, slot, content, composer, mask, changedExtra);
                return Unit.INSTANCE;
            // Reached for mode 1 and for any value other than 0. The casts to Function0,
            // WindowInsets and ComposableLambda hold only for values stored by the first
            // constructor.
            default:
                Function0 action2 = (Function0) this.action;
                WindowInsets value2 = (WindowInsets) this.value;
                ComposableLambda slot2 = (ComposableLambda) this.slot;
                Composer composer2 = (Composer) composerValue;
                int changed2 = ((Integer) changedValue).intValue();
                int mask2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StationUiKt.ScrollContainer(content, action2, modifier, color, this.state, value2, slot2, composer2, mask2, changedExtra);
                return Unit.INSTANCE;
        }
    }
}

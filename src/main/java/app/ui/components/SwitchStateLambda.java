/*
 * Replays a selectable card composable with a stored checked state, change callback, modifier,
 * style object, enabled flag and interaction content when Compose invokes it with a composer and
 * change flags.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchStateLambda implements Function2 {
    public final ComposableLambda interaction;
    public final SelectedInset colors;
    public final boolean enabled;
    public final int flags;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier state;

    /**
     * The constructor order matches the argument order of SelectableCard, with the flags last.
     */
    public SwitchStateLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, SelectedInset selectedInset, boolean enabled, ComposableLambda interaction, int i) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.state = modifier;
        this.colors = selectedInset;
        this.enabled = enabled;
        this.interaction = interaction;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The stored flags get the lowest bit set before updateChangedFlags, forcing the restarted
        // call; no second integer is forwarded, and the unboxed Integer is only a type check.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Composer composer = (Composer) p1;
        MaterialComponentsKt.SelectableCard(
                this.checked,
                this.onCheckedChange,
                this.state,
                this.colors,
                this.enabled,
                this.interaction,
                composer,
                updated);
        return Unit.INSTANCE;
    }
}

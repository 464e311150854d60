/*
 * Captures the arguments of StationUiKt.SelectionGroup and composes the group from them when
 * invoked with a Composer. These are an immutable list, a click callback, a modifier, an int, a
 * SelectionMode and a content lambda.
 */
package app.ui;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class StateLambda2 implements Function2 {

    public final ImmutableList state;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int flags;
    public final SelectionMode style;
    public final ComposableLambda content;
    public final int changed;
    /**
     * Passed unchanged as SelectionGroup's last argument, while changed is or-ed with 1 and passed
     * through updateChangedFlags.
     */
    public final int changedExtra;

    public StateLambda2(ImmutableList state, Function1 onClick, Modifier modifier, int flags, SelectionMode style, ComposableLambda content, int changed, int changedExtra) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();
        int mask = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // content is stored as a ComposableLambda but cast to Function3 here, so the stored object
        // must implement Function3 or the call throws ClassCastException.
        StationUiKt.SelectionGroup(state, onClick, modifier, flags, style, (Function3) content, composer, mask, changedExtra);
        return Unit.INSTANCE;
    }
}

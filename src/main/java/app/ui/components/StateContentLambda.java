package app.ui.components;

import androidx.compose.foundation.shape.CornerBasedShape;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda for ShapedContainer.
 */

public final class StateContentLambda
implements Function2 {
    public final CornerBasedShape state;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function2 content;
    public final boolean enabled;
    public final boolean selected;
    public final boolean loading;
    public final int changedBits;

    /**
     * @param state current state
     * @param content content to render
     * @param modifier modifier
     * @param onClick click callback
     * @param enabled enabled flag
     * @param selected selected flag
     * @param loading loading flag
     * @param changedBits changed bits
     */
    public StateContentLambda(CornerBasedShape state, Function2 content, Modifier modifier,
                                 Function0 onClick, boolean enabled, boolean selected, boolean loading, int changedBits) {
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changesFlag) {
        // Unlike GatedContentLambda there is no skip check here, so this always renders. The
        // captured changedBits replace the call-time value.
        Composer c = (Composer) composer;
        ((Number)changesFlag).intValue();
        // Bit 0 is ORed in, so changedBits 0 yields 1 and 4 yields 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        ComposeComponents2.ShapedContainer(state, content, modifier, onClick, enabled, selected, loading, c, flags);
        return Unit.INSTANCE;
    }
}

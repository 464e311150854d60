package app.ui.components;

import androidx.compose.foundation.shape.CornerBasedShape;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that forwards all parameters to ExpandableCard.
 */

public final class ForwardingContentLambda
implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final boolean pressed;
    public final boolean expanded;
    public final CornerBasedShape state;
    public final Function0 onLongClick;
    public final Function2 content;
    public final int changedBits;
    public final int defaultBits;

    /**
     * @param modifier modifier
     * @param onClick click callback
     * @param enabled enabled flag
     * @param selected selected flag
     * @param checked checked flag
     * @param pressed pressed flag
     * @param expanded expanded flag
     * @param state current state
     * @param onLongClick long click callback
     * @param content content lambda
     * @param changedBits changed bits
     * @param defaultBits default bits
     */
    public ForwardingContentLambda(Modifier modifier, Function0 onClick, boolean enabled,
                                     boolean selected, boolean checked, boolean pressed, boolean expanded,
                                     CornerBasedShape state, Function0 onLongClick, Function2 content,
                                     int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.pressed = pressed;
        this.expanded = expanded;
        this.state = state;
        this.onLongClick = onLongClick;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object changesFlag) {
        // The changed value given at call time is unboxed but not forwarded, and a null or
        // non-Number argument still throws. Only the captured changedBits reach ExpandableCard.
        Composer c = (Composer) composer;
        ((Number)changesFlag).intValue();
        // Bit 0 is forced on before E0.c_2.s: changedBits 6 becomes 7, and 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        // Arguments keep the constructor's order. The composer sits after content and before the
        // two bit sets, and defaultBits passes through untouched.
        ComposeComponents2.ExpandableCard(modifier, onClick, enabled, selected,
                checked, pressed, expanded, state, onLongClick, content, c, flags, defaultBits);
        return Unit.INSTANCE;
    }
}

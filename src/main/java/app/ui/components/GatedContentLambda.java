package app.ui.components;

import androidx.compose.foundation.shape.CornerBasedShape;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * Composable lambda for ShapedContainer.
 * Skips to the end of the group when the composer allows skipping.
 */

public final class GatedContentLambda
implements Function2 {
    public final CornerBasedShape state;
    public final Modifier modifier;
    public final Function0 onAction;
    public final Function2 content;
    public final boolean enabled;
    public final boolean selected;
    public final boolean loading;

    /**
     * @param state current state
     * @param content content to render
     * @param modifier modifier
     * @param onAction action callback
     * @param enabled enabled flag
     * @param selected selected flag
     * @param loading loading flag
     */
    public GatedContentLambda(CornerBasedShape state, Function2 content, Modifier modifier,
                                Function0 onAction, boolean enabled, boolean selected, boolean loading) {
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.onAction = onAction;
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
    }

    @Override
    public Object invoke(Object composer, Object changesFlag) {
        Composer c = (Composer) composer;
        int flags = ((Number)changesFlag).intValue();
        // Content renders only when K accepts bit 0 together with the test that bits 0–1 are not
        // 2. Otherwise N() is called and the container is not drawn.
        if (c.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
            // The last argument is a constant 0, so none of the call-time change bits are
            // forwarded.
            ComposeComponents2.ShapedContainer(state, content, modifier,
                    onAction, enabled, selected, loading, c, 0);
            return Unit.INSTANCE;
        }
        c.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}

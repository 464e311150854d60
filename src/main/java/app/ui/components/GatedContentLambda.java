package app.ui.components;

import s0.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for ShapedContainer.
 * Skips to the end of the group when the composer allows skipping.
 */

public final class GatedContentLambda
implements Function2 {
    public final a_2 state;
    public final Q0.r_2 modifier;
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
    public GatedContentLambda(a_2 state, Function2 content, Q0.r_2 modifier,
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
        E0.q_2 c = (E0.q_2) composer;
        int flags = ((Number)changesFlag).intValue();
        // Content renders only when K accepts bit 0 together with the test that bits 0–1 are not
        // 2. Otherwise N() is called and the container is not drawn.
        if (app.backpress.K(flags & 0x1, (flags & 0x3) != 0x2)) {
            // The last argument is a constant 0, so none of the call-time change bits are
            // forwarded.
            ComposeComponents2.ShapedContainer(state, content, modifier,
                    onAction, enabled, selected, loading, c, 0);
            return Unit.a;
        }
        app.backpress.N();
        return Unit.a;
    }
}

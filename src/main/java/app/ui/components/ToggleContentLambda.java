/*
 * Forwards captured button arguments to one of two link button composables, with id 0 choosing the
 * outlined style and any other id the plain style. Both branches pass identical arguments and
 * derive the changed bits the same way, by ORing 1 into the stored changedBits and passing the
 * result through updateChangedFlags.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda for LinkButton and OutlinedLinkButton, which share the same parameters.
 */

public final class ToggleContentLambda
implements Function2 {
    /**
     * Chosen by the caller; only 0 is distinguished, so values such as 1 or -1 all render
     * LinkButton.
     */
    public final int id;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long duration;
    public final float alpha;
    public final ImageVector icon;
    public final int changedBits;
    /**
     * Passed through unchanged as the final argument of whichever button is called, unlike
     * changedBits, which is adjusted first.
     */
    public final int flags;

    public ToggleContentLambda(String label, Function0 onClick, Modifier modifier, boolean enabled,
                                               long duration, float alpha, ImageVector icon, int changedBits, int flags, int id) {
        this.id = id;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.duration = duration;
        this.alpha = alpha;
        this.icon = icon;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changesFlag) {
        switch (this.id) {
            case 0: {
                Composer c = (Composer) composer;
                ((Number)changesFlag).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                MaterialComponentsKt.OutlinedLinkButton(label, onClick, modifier,
                        enabled, duration, alpha, icon, c, changed, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                ((Number)changesFlag).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                MaterialComponentsKt.LinkButton(label, onClick, modifier,
                        enabled, duration, alpha, icon, c, changed, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Replays one of two icon composables with a new Composer, using a stored ImageVector, a long tint
 * and an int. The String constructor gives kind 0, which calls showIconLabel with the text. The
 * Modifier constructor gives kind 1, which calls ComposeComponents.IconImage. Both kinds keep the
 * extra object in argument and cast it back in invoke.
 */
package app.dispatch;

import app.ui.components.ComposeComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;


public final class SizedActionInvoker implements Function2 {
    public final int kind;
    public final ImageVector icon;
    public final Object argument;
    public final long tint;
    /**
     * Kind 0 passes this as a trailing int, after flags derived from 1. Kind 1 combines it with 1
     * and converts it as changed bits, so 4 becomes 5.
     */
    public final int flags;

    public SizedActionInvoker(ImageVector icon, Modifier modifier, long tint, int flags) {
        this.kind = 1;
        this.icon = icon;
        this.argument = modifier;
        this.tint = tint;
        this.flags = flags;
    }

    public SizedActionInvoker(String str, ImageVector icon, long tint, int changed, int flags) {
        this.kind = 0;
        this.argument = str;
        this.icon = icon;
        this.tint = tint;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                String str = (String)this.argument;
                Composer composer = (Composer)p1;
                StationDetailComposablesKt.showIconLabel(str, this.icon, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier)this.argument;
                Composer composer = (Composer)p1;
                ComposeComponents.IconImage(this.icon, modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Captures the arguments of either a status badge or an outlined surface and replays that
 * composable when Compose calls it with a composer and change flags. Each constructor sets kind
 * itself, so the argument shapes decide the branch. invoke casts the shared Object fields back to
 * the types that constructor stored.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickableLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    /**
     * Holds an ImageVector when kind is 1 and a ComposableLambda when kind is 0.
     */
    public final Object colors;
    public final boolean enabled;
    public final long color;
    public final long elevation;
    public final int flags;
    /**
     * Holds a String when kind is 1 and a Function0 when kind is 0; the casts in invoke depend on
     * this pairing.
     */
    public final Object onClick;
    public final Modifier state;
    public final int extra;

    /**
     * The parameter named extra is stored in flags and i in extra, so callers pass the change
     * flags before the last integer.
     */
    public ClickableLambda(long j, Modifier modifier, String string, boolean z, ImageVector object, long j2, int extra, int i) {
        this.kind = 1;
        this.color = j;
        this.state = modifier;
        this.onClick = string;
        this.enabled = z;
        this.colors = object;
        this.elevation = j2;
        this.flags = extra;
        this.extra = i;
    }

    public ClickableLambda(Modifier modifier, boolean z, Function0 function0, long j, long j2, ComposableLambda composableLambda, int i, int i2) {
        this.kind = 0;
        this.state = modifier;
        this.enabled = z;
        this.onClick = function0;
        this.color = j;
        this.elevation = j2;
        this.colors = composableLambda;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Kind 1 draws the badge, and kind 0, set only by the second constructor, draws the
        // surface; both set the lowest flag bit before updateChangedFlags so the restart is
        // forced.
        if (this.kind != 0) {
            ((Integer) p2).intValue();
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ComposeComponents.StatusBadge(this.color,
                    this.state,
                    (String) this.onClick,
                    this.enabled,
                    (ImageVector) this.colors,
                    this.elevation,
                    (Composer) composer,
                    updated,
                    this.extra);
            return Unit.INSTANCE;
        } else {
            ((Integer) p2).intValue();
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MaterialComponentsKt.OutlinedSurface(this.state,
                    this.enabled,
                    (Function0) this.onClick,
                    this.color,
                    this.elevation,
                    (ComposableLambda) this.colors,
                    (Composer) composer,
                    updated,
                    this.extra);
            return Unit.INSTANCE;
        }
    }
}

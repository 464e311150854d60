/*
 * Replays an animated vector icon composable with a stored visibility flag, modifier and color
 * when Compose restarts it.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DividerLambda2 implements Function2 {
    public final boolean visible;
    public final Modifier state;
    public final long color;

    public DividerLambda2(boolean visible, Modifier modifier, long j, int i) {
        this.visible = visible;
        this.state = modifier;
        this.color = j;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        ((Integer) p2).intValue();
        // The flag word is the constant 1 | 256 | 128, which is 385, rather than a stored value,
        // so each restart sends the same bits.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1 | 256 | 128);
        ComposeComponents.AnimatedVectorIcon(
                this.visible,
                this.state,
                this.color,
                (Composer) composer,
                updated);
        return Unit.INSTANCE;
    }
}

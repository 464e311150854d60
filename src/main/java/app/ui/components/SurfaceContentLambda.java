/*
 * Replays an annotated text composable with a stored string, modifier, color, three integers and a
 * text style when Compose restarts it.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SurfaceContentLambda implements Function2 {
    public final AnnotatedString holder;
    public final long color;
    public final int height;
    public final int padding;
    public final int width;
    public final Modifier composerState;
    public final TextStyle shape;

    /**
     * The final changed argument is not kept in any field.
     */
    public SurfaceContentLambda(AnnotatedString holder, Modifier composerState, long color, int width, int height, int padding, TextStyle shape, int changed) {
        this.holder = holder;
        this.composerState = composerState;
        this.color = color;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flag word is always updateChangedFlags(1), the force bit alone, since no flags are
        // stored; getClass on p2 above only checks that it is a non-null Integer.
        int changing = 1;
        int updated = RecomposeScopeImplKt.updateChangedFlags(changing);
        ComposeComponents.AnnotatedText(
                this.holder,
                this.composerState,
                this.color,
                this.width,
                this.height,
                this.padding,
                this.shape,
                p1Composer,
                updated);
        return Unit.INSTANCE;
    }
}

/*
 * Captures some text, a Modifier, a float size and a long color, and re-renders them through
 * ComposeComponents.HtmlView each time it is invoked with a Composer.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final float size;
    public final long color;

    public IconLambda(String text, Modifier modifier, float size, long color, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // A fixed mask is passed to updateChangedFlags here instead of a value captured from the
        // constructor.
        ComposeComponents.HtmlView(this.text, this.modifier, this.size, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}

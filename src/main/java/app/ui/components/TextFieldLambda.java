/*
 * Replays a styled text composable when Compose invokes it with a composer and change flags, using
 * a stored string, modifier, color, three integers, a Function1, a text style and an alignment.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements Function2 {
    /**
     * colors holds the TextAlign passed as the ninth argument.
     */
    public final TextAlign colors;
    public final long color;
    public final int extra;
    public final int flags;
    public final int height;
    public final Function1 onValueChange;
    public final int padding;
    public final Modifier state;
    public final TextStyle shape;
    public final String text;
    public final int width;

    /**
     * Parameters keep the order of the StyledText call, with the change flags i4 and the trailing
     * integer extra last.
     */
    public TextFieldLambda(String text, Modifier modifier, long j, int i, int i2, int i3, Function1 function1, TextStyle textStyle2, TextAlign textColors, int i4, int extra) {
        this.text = text;
        this.state = modifier;
        this.color = j;
        this.width = i;
        this.height = i2;
        this.padding = i3;
        this.onValueChange = function1;
        this.shape = textStyle2;
        this.colors = textColors;
        this.flags = i4;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        ((Integer) p2).intValue();
        // The lowest bit is set before updateChangedFlags to force the re-run, and extra is passed
        // on untouched as the last argument.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposeComponents.StyledText(
                this.text,
                this.state,
                this.color,
                this.width,
                this.height,
                this.padding,
                this.onValueChange,
                this.shape,
                this.colors,
                (Composer) composer,
                updated,
                this.extra);
        return Unit.INSTANCE;
    }
}

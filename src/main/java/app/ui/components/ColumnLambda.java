/*
 * Stores the arguments for either a clickable card or an initials avatar and calls that composable
 * again when Compose invokes it with a composer and change flags. Three Object fields are shared
 * between the two argument sets, so invoke casts them by kind, which each constructor fixes.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColumnLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    public final int extra;
    public final boolean enabled;
    public final int flags;
    public final long spacing;
    public final Modifier state;
    /**
     * Holds a Function3 for kind 0 and a TextStyle for kind 1.
     */
    public final Object shape;
    /**
     * Holds a Shape for kind 0 and the second String for kind 1.
     */
    public final Object arrangement;
    /**
     * Holds a Function0 for kind 0 and the first String for kind 1.
     */
    public final Object content;

    public ColumnLambda(Modifier modifier, Function0 function0, Shape horizontal, long j, boolean z, Function3 function3, int i, int extra) {
        this.kind = 0;
        this.state = modifier;
        this.content = function0;
        this.arrangement = horizontal;
        this.spacing = j;
        this.enabled = z;
        this.shape = function3;
        this.flags = i;
        this.extra = extra;
    }

    public ColumnLambda(String string, String string2, Modifier modifier, boolean z, long j, TextStyle textStyle2, int i, int i2) {
        this.kind = 1;
        this.content = string;
        this.arrangement = string2;
        this.state = modifier;
        this.enabled = z;
        this.spacing = j;
        this.shape = textStyle2;
        this.flags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Only kind 0 reaches the card, and 1 reaches the avatar; the two constructors set kind
        // only to these two values.
        if (this.kind == 0) {
            ((Integer) p2).intValue();
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MaterialComponentsKt.ClickableCard(this.state,
                    (Function0) this.content,
                    (Shape) this.arrangement,
                    this.spacing,
                    this.enabled,
                    (Function3) this.shape,
                    (Composer) composer,
                    updated,
                    this.extra);
            return Unit.INSTANCE;
        } else {
            ((Integer) p2).intValue();
            // Both branches set the lowest flag bit before updateChangedFlags, forcing the
            // restarted call, and pass extra through unchanged.
            int p1Int = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MaterialComponentsKt.InitialsAvatar((String) this.content,
                    (String) this.arrangement,
                    this.state,
                    this.enabled,
                    this.spacing,
                    (TextStyle) this.shape,
                    (Composer) composer,
                    p1Int,
                    this.extra);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Replays either an error message or an info message composable with the same stored text,
 * modifier, label and icon when Compose invokes it with a composer and change flags.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleRowLambda implements Function2 {
    public final String label;
    public final ImageVector icon;
    public final int flags;
    public final Modifier state;
    public final int extra;
    // Selects which composable this lambda invokes.
    public final int kind;
    public final String text;

    /**
     * The last argument i2 becomes kind, i becomes flags, and extra is kept for the trailing
     * argument.
     */
    public ToggleRowLambda(String text, Modifier modifier, String string, ImageVector object, int i, int extra, int i2) {
        this.kind = i2;
        this.text = text;
        this.state = modifier;
        this.label = string;
        this.icon = object;
        this.flags = i;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        // Any nonzero kind shows the error message and only 0 shows the info message, so for
        // example kind 2 behaves like kind 1.
        if (this.kind != 0) {
            ((Integer) p2).intValue();
            // Each branch sets the lowest flag bit before updateChangedFlags to force the re-run,
            // and passes extra through unchanged.
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MaterialComponentsKt.ErrorMessage(this.text,
                    this.state,
                    this.label,
                    this.icon,
                    (Composer) composer,
                    updated,
                    this.extra);
            return Unit.INSTANCE;
        } else {
            ((Integer) p2).intValue();
            int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MaterialComponentsKt.InfoMessage(this.text,
                    this.state,
                    this.label,
                    this.icon,
                    (Composer) composer,
                    updated,
                    this.extra);
            return Unit.INSTANCE;
        }
    }
}

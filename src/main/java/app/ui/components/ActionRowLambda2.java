/*
 * Re-invokes one of two message composables with the arguments captured at construction, in the
 * Function2 shape of composer and change flags that Compose uses to restart a composable. The
 * constructor fixes kind and all arguments, and invoke only chooses the target and forwards them,
 * with the stored flags adjusted for the re-run.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionRowLambda2 implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    public final ImageVector icon;
    public final int flags;
    public final String label;
    public final String contentDescription;
    public final Modifier state;
    public final Function0 onClick;
    public final String tag;
    public final int extra;

    /**
     * The last argument, i2, becomes kind, while i and extra are kept for the flag word and the
     * final argument of the target call.
     */
    public ActionRowLambda2(String s, Modifier modifier, Function0 function0, String string, String string2, ImageVector object, int i, int extra, int i2) {
        this.kind = i2;
        this.label = s;
        this.state = modifier;
        this.onClick = function0;
        this.contentDescription = string;
        this.tag = string2;
        this.icon = object;
        this.flags = i;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any nonzero kind, not only 1, takes the callout path, and 0 takes the message path; both
        // pass the same nine arguments in the same order.
        if (this.kind != 0) {
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            // OR-ing in 1 sets the lowest change bit before updateChangedFlags so the re-run is
            // forced; the unboxed Integer above only checks the argument's type, and its value is
            // discarded.
            MaterialComponentsKt.ActionCallout(
                    this.label,
                    this.state,
                    this.onClick,
                    this.contentDescription,
                    this.tag,
                    this.icon,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                    this.extra);
            return Unit.INSTANCE;
        } else {
            ((Integer) p2).intValue();
            MaterialComponentsKt.ActionMessage(
                    this.label,
                    this.state,
                    this.onClick,
                    this.contentDescription,
                    this.tag,
                    this.icon,
                    (Composer) p1,
                    RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                    this.extra);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Stores the arguments of an AlertDialogContent call and replays it with a supplied Composer. The
 * first captured mask, flagsA, has its lowest bit set and then goes through updateChangedFlags,
 * while flagsB is forwarded as it is.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FullFormWithFlagsLambda implements Function2 {
    public final String first;
    public final String second;
    public final Function0 onClick;
    public final Modifier shape;
    public final Function2 content;
    public final String subtitle;
    public final String hint;
    public final Function0 trailing;
    public final boolean enabled;
    public final boolean selected;
    /**
     * The changed mask from the original call. The replay ORs in 1 before passing it on.
     */
    public final int flagsA;
    /**
     * The second mask, passed unchanged as the last argument.
     */
    public final int flagsB;

    public FullFormWithFlagsLambda(String first, String second, Function0 onClick, Modifier shape, Function2 content, String subtitle, String hint, Function0 trailing, boolean enabled, boolean selected, int flagsA, int flagsB) {
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.shape = shape;
        this.content = content;
        this.subtitle = subtitle;
        this.hint = hint;
        this.trailing = trailing;
        this.enabled = enabled;
        this.selected = selected;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        Composer composer = (Composer)inv;
        ((Number)inv1).intValue();
        // Setting bit 0 of flagsA sets the same bit that the shouldExecute checks elsewhere in
        // this package read as intValue & 1.
        UiComposablesKt.AlertDialogContent(first, second, onClick, shape, content, subtitle, hint, trailing, enabled, selected, composer, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB);
        return Unit.INSTANCE;
    }
}

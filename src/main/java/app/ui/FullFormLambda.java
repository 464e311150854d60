/*
 * Holds every argument for ConfirmationDialog and replays the call when invoked with a Composer,
 * so the dialog can be recomposed from the stored values. The changed mask it passes on is a fixed
 * constant run through updateChangedFlags, not a value captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class FullFormLambda implements Function2 {
    public final String first;
    public final String second;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final Modifier shape;
    public final String subtitle;
    public final String hint;
    public final ComposableLambda colors;

    /**
     * The trailing int is accepted but not stored, so it has no effect on the replayed call.
     */
    public FullFormLambda(String first, String second, Function0 onClick, Function0 onLongClick, boolean enabled, Modifier shape, String subtitle, String hint, ComposableLambda colors, int unused) {
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.shape = shape;
        this.subtitle = subtitle;
        this.hint = hint;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object inv, Object inv1) {
        Composer composer = (Composer)inv;
        ((Number)inv1).intValue();
        // Arguments are forwarded in the stored order, and the composer is inserted after colors
        // and before the mask.
        UiComposablesKt.ConfirmationDialog(first, second, onClick, onLongClick, enabled, shape, subtitle, hint, colors, composer, RecomposeScopeImplKt.updateChangedFlags(100663297));
        return Unit.INSTANCE;
    }
}

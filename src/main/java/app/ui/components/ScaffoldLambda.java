/*
 * Stores the whole argument list of ComposeComponents.OutlinedTextInput: callbacks, texts, flags,
 * keyboard options and actions, three Function2 slots, an interaction source, a shape and a visual
 * transformation. It re-issues that single call each time it is invoked with a Composer. Compose
 * spreads the change bits of a long parameter list over several ints, so three masks are kept
 * here. The first gets bit 0 set, the first two both go through updateChangedFlags, and changed2
 * is passed unchanged.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

public final class ScaffoldLambda implements Function2 {
    public final Function0 onClick;
    public final Function1 content;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final String label;
    public final String hint;
    public final boolean flag;
    public final boolean flag2;
    /**
     * Despite its name, this holds the KeyboardOptions that is forwarded in that position.
     */
    public final KeyboardOptions colors;
    /**
     * Holds the KeyboardActions that is forwarded to OutlinedTextInput.
     */
    public final KeyboardActions shape;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function2 snackbar;
    public final MutableInteractionSource state;
    /**
     * Holds the Shape that is forwarded to OutlinedTextInput.
     */
    public final Shape padding;
    /**
     * Holds the VisualTransformation that is forwarded to OutlinedTextInput.
     */
    public final VisualTransformation layout;
    public final boolean flag3;
    /**
     * The first change mask; it is the only one that gets bit 0 forced on in invoke.
     */
    public final int changedFirst;
    public final int changed;
    public final int changed2;

    public ScaffoldLambda(Function0 onClick, Function1 content, Modifier modifier, String title, String subtitle, boolean enabled, String label, String hint, boolean flag, boolean flag2, KeyboardOptions colors, KeyboardActions shape, Function2 topBar, Function2 bottomBar, Function2 snackbar, MutableInteractionSource state, Shape padding, VisualTransformation layout, boolean flag3, int changedFirst, int changed, int changed2) {
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.label = label;
        this.hint = hint;
        this.flag = flag;
        this.flag2 = flag2;
        this.colors = colors;
        this.shape = shape;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbar = snackbar;
        this.state = state;
        this.padding = padding;
        this.layout = layout;
        this.flag3 = flag3;
        this.changedFirst = changedFirst;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Arguments are forwarded in constructor order. For example, changedFirst 8 goes in as 9
        // before updateChangedFlags, while changed goes through updateChangedFlags without the
        // extra bit.
        ComposeComponents.OutlinedTextInput(this.onClick, this.content, this.modifier, this.title, this.subtitle, this.enabled, this.label, this.hint, this.flag, this.flag2, this.colors, this.shape, this.topBar, this.bottomBar, this.snackbar, this.state, this.padding, this.layout, this.flag3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFirst | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed), this.changed2);
        return Unit.INSTANCE;
    }
}

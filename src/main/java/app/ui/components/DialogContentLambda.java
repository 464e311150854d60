/*
 * Replays one of two dialog controls. Variant 0 draws MaterialComponentsKt.SwitchRow directly.
 * Variant 1 draws MaterialComponentsKt.ToggleButton, whose label is a remembered composable built
 * from text and active. Unlike variant 0, variant 1 reads the incoming change flags and may skip
 * its body entirely.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DialogContentLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean active;

    /**
     * Sets variant 0, so invoke renders these values through SwitchRow.
     */
    public DialogContentLambda(String text, boolean enabled, Function0 onClick, boolean active, int changed) {
        this.variant = 0;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.active = active;
    }

    /**
     * Sets variant 1, so invoke renders these values as a ToggleButton.
     */
    public DialogContentLambda(Function0 onClick, boolean enabled, boolean active, String text) {
        this.variant = 1;
        this.onClick = onClick;
        this.enabled = enabled;
        this.active = active;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.variant) {
            case 0:
                ((Number) p2).intValue();
                // A fixed mask is handed to updateChangedFlags here rather than a value captured
                // from the constructor.
                MaterialComponentsKt.SwitchRow(this.text, this.enabled, this.onClick, this.active, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            default:
                int changedValue = ((Number) p2).intValue();
                // shouldExecute decides from p2 whether this body runs. With changedValue 2, (2 &
                // 3) == 2 and bit 0 is clear, so the composer may skip the body. With changedValue
                // 3, (3 & 3) != 2 and bit 0 is set, so the body must run.
                if (composer.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
                    // rememberComposableLambda keeps the label lambda under the fixed key across
                    // recompositions and updates it with a fresh ButtonContentLambda (variant 1)
                    // that holds the current text and active.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1689318376, true, new ButtonContentLambda(1, this.text, this.active), composer, 54);
                    MaterialComponentsKt.ToggleButton(this.onClick, null, this.enabled, content, composer, 3072, 2);
                    return Unit.INSTANCE;
                }
                // On the skip path, skipToGroupEnd keeps the earlier output of this group in place
                // instead of leaving the group without content.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}

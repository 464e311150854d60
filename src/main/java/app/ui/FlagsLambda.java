/*
 * Captures each argument of ModalSheetComponents.ModalBottomSheet, including a
 * DraggableSheetState, several ComposableLambda slots and an enabled flag, and composes the sheet
 * from them when invoked with a Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class FlagsLambda implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final ComposableLambda content;
    public final DraggableSheetState shape;
    public final ComposableLambda background;
    public final ComposableLambda border;
    public final boolean enabled;
    public final ComposableLambda overlay;
    /**
     * Only flags goes through updateChangedFlags, after bit 0 is set. extraFlags reaches
     * ModalBottomSheet unchanged as its last argument.
     */
    public final int flags;
    public final int extraFlags;

    public FlagsLambda(Modifier modifier, long color, ComposableLambda content, DraggableSheetState shape, ComposableLambda background, ComposableLambda border, boolean enabled, ComposableLambda overlay, int flags, int extraFlags) {
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.shape = shape;
        this.background = background;
        this.border = border;
        this.enabled = enabled;
        this.overlay = overlay;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();
        // Example: flags = 6 gives 6 | 1 = 7 before updateChangedFlags, and flags = 7 also gives 7
        // because bit 0 was already set.
        int mask = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ModalSheetComponents.ModalBottomSheet(modifier, color, content, shape, background, border, enabled, overlay, composer, mask, extraFlags);
        return Unit.INSTANCE;
    }
}

package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ModalBottomSheet with the captured arguments and the composer passed in.
 */
public final class FlagsLambda implements Function2 {

    public final Q0.r_2 modifier;
    public final long color;
    public final M0.c_2 content;
    public final DraggableSheetState shape;
    public final M0.c_2 background;
    public final M0.c_2 border;
    public final boolean enabled;
    public final M0.c_2 overlay;
    public final int flags;
    public final int extraFlags;

    public FlagsLambda(Q0.r_2 modifier, long color, M0.c_2 content, DraggableSheetState shape, M0.c_2 background, M0.c_2 border, boolean enabled, M0.c_2 overlay, int flags, int extraFlags) {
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
        E0.q_2 composer = (E0.q_2) composerValue;
        int changed = ((Integer) changedValue).intValue();
        // Bit 0 is always forced on in the value given to s, so flags 6 yields s(7). extraFlags
        // goes through unchanged.
        int mask = E0.c_2.s(flags | 1);
        // The shape field holds the DraggableSheetState and goes in fourth position.
        ModalSheetComponents.ModalBottomSheet(modifier, color, content, shape, background, border, enabled, overlay, composer, mask, extraFlags);
        return Unit.INSTANCE;
    }
}

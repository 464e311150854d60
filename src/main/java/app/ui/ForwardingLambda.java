package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ModalSheetContainer with the captured arguments and the composer passed in.
 */
public final class ForwardingLambda implements Function2 {

    public final Q0.r_2 modifier;
    public final M0.c_2 content;
    public final Function2 header;
    public final Function2 footer;
    public final Function2 body;
    public final int flags;
    public final long color;
    public final long contentColor;
    public final k0.y0 measurePolicy;
    public final M0.c_2 leadingContent;
    public final M0.c_2 trailingContent;
    public final int changed;

    public ForwardingLambda(Q0.r_2 modifier, M0.c_2 content, Function2 header, Function2 footer, Function2 body, int flags, long color, long contentColor, k0.y0 measurePolicy, M0.c_2 leadingContent, M0.c_2 trailingContent, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.flags = flags;
        this.color = color;
        this.contentColor = contentColor;
        this.measurePolicy = measurePolicy;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        E0.q_2 composer = (E0.q_2) composerValue;
        int changed = ((Integer) changedValue).intValue();
        // The local changed shadows the field. The mask is built from the captured this.changed
        // with bit 0 set, so 0 gives s(1). flags is an ordinary argument, not part of the mask.
        int mask = E0.c_2.s(this.changed | 1);
        ModalSheetComponents.ModalSheetContainer(modifier, content, header, footer, body, flags, color, contentColor, measurePolicy, leadingContent, trailingContent, composer, mask);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments that ModalSheetComponents.ModalSheetContainer takes and replays them in
 * that call when invoked with a Composer. The container's changed mask is derived from the stored
 * changed value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.WindowInsets;

public final class ForwardingLambda implements Function2 {

    public final Modifier modifier;
    public final ComposableLambda content;
    public final Function2 header;
    public final Function2 footer;
    public final Function2 body;
    /**
     * Passed to ModalSheetContainer as a plain argument after body, and it takes no part in
     * building the changed mask.
     */
    public final int flags;
    public final long color;
    public final long contentColor;
    public final WindowInsets measurePolicy;
    public final ComposableLambda leadingContent;
    public final ComposableLambda trailingContent;
    /**
     * Or-ed with 1 and converted by updateChangedFlags in invoke. It is the only stored value that
     * becomes the container's changed mask.
     */
    public final int changed;

    public ForwardingLambda(Modifier modifier, ComposableLambda content, Function2 header, Function2 footer, Function2 body, int flags, long color, long contentColor, WindowInsets measurePolicy, ComposableLambda leadingContent, ComposableLambda trailingContent, int changed) {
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
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();
        int mask = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments follow the field order exactly, with the composer and the mask appended.
        ModalSheetComponents.ModalSheetContainer(modifier, content, header, footer, body, flags, color, contentColor, measurePolicy, leadingContent, trailingContent, composer, mask);
        return Unit.INSTANCE;
    }
}

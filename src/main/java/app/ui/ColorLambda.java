/*
 * Holds a drag handle's modifier, color, stroke width, radius and shape, and draws
 * ModalSheetComponents.DragHandle from them when invoked with a Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColorLambda implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final float radius;
    public final Shape shape;

    public ColorLambda(Modifier modifier, long color, float strokeWidth, float radius, Shape shape, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        ModalSheetComponents.DragHandle(strokeWidth, radius, mask, color, composer, modifier, shape);
        return Unit.INSTANCE;
    }
}

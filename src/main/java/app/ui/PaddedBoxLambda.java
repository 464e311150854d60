/*
 * Emits an empty Box sized to the captured width and height, and skips that work when
 * shouldExecute declines for the incoming changed mask.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxKt;
import app.ui.JavaCompose;

public final class PaddedBoxLambda implements Function2 {
    public final float width;
    public final float height;

    public PaddedBoxLambda(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object inv1, Object inv2) {
        Composer composer = (Composer)inv1;
        int intValue = (Integer)inv2;
        // Only the bits of the incoming mask decide whether the Box is emitted. Width and height
        // never affect the skip check.
        if (composer.shouldExecute(((intValue & 3) != 2), intValue & 1)) {
            BoxKt.Box(JavaCompose.size(Modifier.Companion, width, height), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

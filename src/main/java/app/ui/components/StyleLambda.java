/*
 * Restarts MaterialComponentsKt.ActionButton with a stored ImageVector, label, click callback,
 * modifier and two long values, as the callback Compose runs with a Composer and an int.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StyleLambda implements Function2 {
    public final long containerColor;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Holds the ImageVector that ActionButton takes as its first argument.
     */
    public final ImageVector colors;
    public final long contentColor;
    public final int changed;
    public final int changed1;

    public StyleLambda(ImageVector imageVector, String str, Function0 function0, Modifier modifier, long j, long j2, int i, int i2) {
        this.colors = imageVector;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first mask gets the lowest bit and goes through updateChangedFlags; changed1
        // follows the composer as stored.
        int iS = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // containerColor goes before contentColor, matching the constructor's order j, j2.
        MaterialComponentsKt.ActionButton(this.colors, this.text, this.onClick, this.modifier, this.containerColor, this.contentColor, composer, iS, this.changed1);
        return Unit.INSTANCE;
    }
}

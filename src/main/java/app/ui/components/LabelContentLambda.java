package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that forwards its captured parameters to FilterChipItem.
 */

public final class LabelContentLambda
implements Function2 {
    public final String title;
    public final ImageVector icon;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean checked;
    public final float width;
    public final float height;
    public final int changedBits;
    public final int flags;

    /**
     * @param titleText title
     * @param iconVector optional icon
     * @param enabled enabled flag
     * @param onClick click callback
     * @param modifier modifier
     * @param selected selected flag
     * @param checked checked flag
     * @param width width
     * @param height height
     * @param changedBits changed bits
     * @param flags default flags
     */
    public LabelContentLambda(String titleText, ImageVector iconVector, boolean enabled,
                               Function0 onClick, Modifier modifier,
                               boolean selected, boolean checked, float width,
                               float height, int changedBits, int flags) {
        this.title = titleText;
        this.icon = iconVector;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.checked = checked;
        this.width = width;
        this.height = height;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changesFlag) {
        // The changed value given at call time is unboxed and dropped, and a null or non-Number
        // argument still throws.
        Composer c = (Composer) composer;
        ((Number)changesFlag).intValue();
        // Bit 0 is set on the captured changedBits, so 0x10 becomes 0x11. flags passes through
        // unchanged as the last argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        // Argument order follows the constructor, with the composer inserted after height.
        MaterialComponentsKt.FilterChipItem(title, icon, enabled, onClick, modifier,
                selected, checked, width, height, c, changed, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Turns window insets into a PaddingValues and composes content with the result. The top or bottom
 * side is replaced with a JavaCompose.toDp value when the neighbouring item list has entries. Both
 * modes run the same code. Start and end paddings always come from the insets.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsKt;
import app.ui.JavaCompose;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

/**
 * Builds a content padding from the insets and the neighbouring items, then composes content with
 * it.
 */
public final class PaddedContentLambda implements Function2 {

    public final int mode;
    public final WindowInsets measurePolicy;
    public final SubcomposeMeasureScope density;
    public final ArrayList leadingItems;
    public final int index;
    public final ArrayList trailingItems;
    /**
     * May be null. A null spacing makes the bottom padding fall back to the insets even when
     * trailingItems has entries.
     */
    public final Integer spacing;
    public final ComposableLambda content;

    public PaddedContentLambda(WindowInsets measurePolicy, SubcomposeMeasureScope density, ArrayList leadingItems, int index, ArrayList trailingItems, Integer spacing, ComposableLambda content, int mode) {
        this.mode = mode;
        this.measurePolicy = measurePolicy;
        this.density = density;
        this.leadingItems = leadingItems;
        this.index = index;
        this.trailingItems = trailingItems;
        this.spacing = spacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                // With changed = 2 and bit 0 clear, the composer may skip to the group end and
                // keep the previous content; otherwise the padding is rebuilt.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PaddingValues u = WindowInsetsKt.asPaddingValues(measurePolicy, density);
                    // Without surrounding items the vertical paddings come from the insets.
                    float topPadding = leadingItems.isEmpty() ? JavaCompose.topPadding(u) : JavaCompose.toDp(density, index);
                    // The null test runs only when trailingItems is non-empty, and the ||
                    // short-circuits, so toDp is reached only with a non-null spacing. Example:
                    // non-empty trailingItems with a null spacing gives the inset bottom, and with
                    // spacing 16 gives toDp(density, 16).
                    float bottomPadding = trailingItems.isEmpty() || spacing == null ? JavaCompose.bottomPadding(u) : JavaCompose.toDp(density, spacing);
                    Integer changedFlags = 0;
                    // calculateStartPadding and calculateEndPadding take the layout direction, so
                    // in a right-to-left layout start uses the right inset and end uses the left.
                    // content receives 0 as its changed flags.
                    content.invoke(JavaCompose.paddingValues(PaddingKt.calculateStartPadding(u, density.getLayoutDirection()), topPadding, PaddingKt.calculateEndPadding(u, density.getLayoutDirection()), bottomPadding), composer, changedFlags);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                int changed2 = ((Integer) changedValue).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    PaddingValues u2 = WindowInsetsKt.asPaddingValues(measurePolicy, density);
                    // Same derivation as mode 0: an empty leadingItems list gives the inset top,
                    // otherwise the top is toDp(density, index).
                    float topPadding2 = leadingItems.isEmpty() ? JavaCompose.topPadding(u2) : JavaCompose.toDp(density, index);
                    float bottomPadding2 = trailingItems.isEmpty() || spacing == null ? JavaCompose.bottomPadding(u2) : JavaCompose.toDp(density, spacing);
                    Integer changedFlags2 = 0;
                    content.invoke(JavaCompose.paddingValues(PaddingKt.calculateStartPadding(u2, density.getLayoutDirection()), topPadding2, PaddingKt.calculateEndPadding(u2, density.getLayoutDirection()), bottomPadding2), composer2, changedFlags2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

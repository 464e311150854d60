/*
 * Holds the arguments of one of two composable calls and replays that call whenever it is invoked
 * with a Composer. The constructor sets the variant that picks the target: 0 calls
 * MaterialComponentsKt.TextButton, and 1 falls to the default branch and calls
 * AccountScreens.MenuItem. Both targets receive the same nine arguments in the same order, so the
 * two constructors differ only in their parameter order and the variant they set.
 */
package app.ui.components;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRowLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    public final String title;
    public final Modifier modifier;
    public final Function0 content;
    public final boolean enabled;
    public final boolean selected;
    public final ImageVector colors;
    public final int changed;
    public final int changed2;

    /**
     * Sets variant 1, so invoke routes these values to AccountScreens.MenuItem. Its parameter
     * order differs from the other constructor, but the fields it fills are the same.
     */
    public ButtonRowLambda(Function0 content, ImageVector colors, String title, Modifier modifier, boolean enabled, boolean selected, int changed, int changed2) {
        this.variant = 1;
        this.content = content;
        this.colors = colors;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Sets variant 0, so invoke routes these values to MaterialComponentsKt.TextButton.
     */
    public ButtonRowLambda(String title, Modifier modifier, Function0 content, boolean enabled, boolean selected, ImageVector colors, int changed, int changed2) {
        this.variant = 0;
        this.title = title;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer that is driving this call, otherwise the cast throws
        // ClassCastException.
        Composer composer = (Composer) p1;
        switch (this.variant) {
            case 0:
                ((Number) p2).intValue();
                // Bit 0 is ORed into the captured changed mask before updateChangedFlags. Compose
                // reads that bit as a forced recomposition, so a changed value of 4 goes in as 5.
                // changed2 is forwarded unmodified.
                MaterialComponentsKt.TextButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2, composer, this.modifier, this.colors, this.title, this.content, this.enabled, this.selected);
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                AccountScreens.MenuItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2, composer, this.modifier, this.colors, this.title, this.content, this.enabled, this.selected);
                return Unit.INSTANCE;
        }
    }
}

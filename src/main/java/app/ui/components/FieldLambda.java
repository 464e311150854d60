/*
 * Replays one of three stored composable calls, chosen by the variant its constructor sets: 0
 * calls MaterialComponentsKt.FilledButton, 1 calls MaterialComponentsKt.SwitchControl, and 2, the
 * default branch, calls ComposeComponents.CheckboxWithLabel. The Object slots are shared by all
 * three variants, so a single field carries a different type depending on the variant. For
 * example, title holds a String in variants 0 and 2 but a PaddingValues in variant 1. Each branch
 * of invoke casts the slots back in the exact layout its constructor wrote, and forwards both
 * captured masks, with bit 0 set on the first.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.ButtonColors;

public final class FieldLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    /**
     * Holds ButtonColors for variants 0 and 1, and a Function1 for variant 2.
     */
    public final Object scope;
    public final Modifier modifier;
    /**
     * Holds a String in variants 0 and 2, and a PaddingValues in variant 1.
     */
    public final Object title;
    /**
     * Holds a Function0 in variants 0 and 1, and a PaddingValues in variant 2.
     */
    public final Object onClick;
    /**
     * Passed on without a cast in variants 0 and 1; in variant 2 it must be a
     * MutableInteractionSource.
     */
    public final Object state;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Holds an ImageVector in variants 0 and 2, and a ComposableLambda in variant 1.
     */
    public final Object colors;
    public final int changed;
    public final int changed2;

    /**
     * Sets variant 0. Every field keeps the value its parameter name suggests, which is what the
     * FilledButton branch casts back.
     */
    public FieldLambda(String title, ButtonColors scope, Modifier modifier, Function0 onClick, Object state, boolean enabled, boolean selected, ImageVector colors, int changed, int changed2) {
        this.variant = 0;
        this.title = title;
        this.scope = scope;
        this.modifier = modifier;
        this.onClick = onClick;
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Sets variant 2. Note that the Function1 goes into scope and contentPadding goes into
     * onClick, and the CheckboxWithLabel branch reads them from exactly those slots.
     */
    public FieldLambda(String title, boolean enabled, Function1 scope, Modifier modifier, ImageVector colors, boolean selected, PaddingValues contentPadding, MutableInteractionSource state, int changed, int changed2) {
        this.variant = 2;
        this.title = title;
        this.enabled = enabled;
        this.scope = scope;
        this.modifier = modifier;
        this.colors = colors;
        this.selected = selected;
        this.onClick = contentPadding;
        this.state = state;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Sets variant 1. contentPadding is stored in title and the ComposableLambda in colors, which
     * is where the SwitchControl branch reads them.
     */
    public FieldLambda(ButtonColors scope, Modifier modifier, PaddingValues contentPadding, Function0 onClick, Object state, boolean enabled, boolean selected, ComposableLambda composableLambda, int changed, int changed2) {
        this.variant = 1;
        this.scope = scope;
        this.modifier = modifier;
        this.title = contentPadding;
        this.onClick = onClick;
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = composableLambda;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                MaterialComponentsKt.FilledButton((String) this.title, (ButtonColors) this.scope, this.modifier, (Function0) this.onClick, this.state, this.enabled, this.selected, (ImageVector) this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                // Variant 1 reads the padding from title and the content lambda from colors,
                // matching the third constructor.
                MaterialComponentsKt.SwitchControl((ButtonColors) this.scope, this.modifier, (PaddingValues) this.title, (Function0) this.onClick, this.state, this.enabled, this.selected, (ComposableLambda) this.colors, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                // Variant 2 takes the Function1 from scope and the PaddingValues from onClick,
                // matching the second constructor.
                ComposeComponents.CheckboxWithLabel((String) this.title, this.enabled, (Function1) this.scope, this.modifier, (ImageVector) this.colors, this.selected, (PaddingValues) this.onClick, (MutableInteractionSource) this.state, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
        }
    }
}

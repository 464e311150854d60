/*
 * Replays one of two stored composable calls: variant 0 calls ComposeComponents.CheckboxRow and
 * variant 1 calls StationUiKt.TextDialogButtons. The Object slots label, onClick, content and
 * colors carry a different type in each variant, and invoke casts them back in the layout its
 * constructor wrote. enabled, flag and modifier are typed fields used by both calls. Both branches
 * set bit 0 of changed before updateChangedFlags and pass changed2 as is.
 */
package app.ui.components;

import app.ui.StationUiKt;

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

public final class SwitchLambda implements Function2 {
    // Selects which composable invoke() delegates to
    public final int variant;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean flag;
    public final int changed;
    public final int changed2;
    /**
     * Holds a Function1 in variant 0 and a String in variant 1.
     */
    public final Object label;
    /**
     * Holds a PaddingValues in variant 0 and a Function0 in variant 1.
     */
    public final Object onClick;
    /**
     * Holds a MutableInteractionSource in variant 0 and a Function0 in variant 1.
     */
    public final Object content;
    /**
     * Holds a ComposableLambda in variant 0 and an ImageVector in variant 1.
     */
    public final Object colors;

    /**
     * Sets variant 0. contentPadding is stored in onClick, state in content and the
     * ComposableLambda in colors, which is where the CheckboxRow branch reads them.
     */
    public SwitchLambda(boolean enabled, Function1 label, Modifier modifier, boolean flag, PaddingValues contentPadding, MutableInteractionSource state, ComposableLambda composableLambda, int changed, int changed2) {
        this.variant = 0;
        this.enabled = enabled;
        this.label = label;
        this.modifier = modifier;
        this.flag = flag;
        this.onClick = contentPadding;
        this.content = state;
        this.colors = composableLambda;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Sets variant 1. Each field keeps the value its parameter name suggests, which matches the
     * casts in the TextDialogButtons branch.
     */
    public SwitchLambda(String label, boolean enabled, Function0 onClick, Function0 content, Modifier modifier, ImageVector colors, boolean flag, int changed, int changed2) {
        this.variant = 1;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.colors = colors;
        this.flag = flag;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.variant) {
            case 0:
                ((Number) p2).intValue();
                ComposeComponents.CheckboxRow(this.enabled, (Function1) this.label, this.modifier, this.flag, (PaddingValues) this.onClick, (MutableInteractionSource) this.content, (ComposableLambda) this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                StationUiKt.TextDialogButtons((String) this.label, this.enabled, (Function0) this.onClick, (Function0) this.content, this.modifier, (ImageVector) this.colors, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
                return Unit.INSTANCE;
        }
    }
}

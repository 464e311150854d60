package app.ui.components;

import androidx.compose.foundation.shape.RoundedCornerShape;

import app.ui3.ContentColors;
import app.ui3.DesignTokens;

import app.dispatch.ComposeContentLambda;

import app.charging.ComposeLambda;

import s0.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.JavaCompose;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;

/**
 * Composable lambda that lays out a chip with an optional icon and a text label.
 */

public final class LayoutContentLambda
implements Function2 {
    /**
     * May be null, in which case no icon block is built and icon stays null.
     */
    public final ImageVector painter;
    public final Modifier modifier;
    public final float width;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final e0.w_2 shape;
    public final boolean visible;
    public final State colors;
    public final String text;

    /**
     * @param painter painter parameter
     * @param modifier modifier parameter
     * @param width width parameter
     * @param enabled enabled parameter
     * @param onClick onClick parameter
     * @param selected selected parameter
     * @param shape shape parameter
     * @param visible visible parameter
     * @param colors colors parameter
     * @param text text parameter
     */
    public LayoutContentLambda(ImageVector painter, Modifier modifier, float width,
                                  boolean enabled, Function0 onClick, boolean selected,
                                  e0.w_2 shape, boolean visible, State colors, String text) {
        this.painter = painter;
        this.modifier = modifier;
        this.width = width;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.shape = shape;
        this.visible = visible;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changesFlag) {
        Composer c = (Composer) composer;
        int flags = ((Number)changesFlag).intValue();
        // When K rejects bit 0 together with the test that bits 0–1 are not 2, N() is called and
        // the chip is not laid out at all.
        if (!app.backpress.K(flags & 0x1, (flags & 0x3) != 0x2)) {
            app.backpress.N();
            return Unit.a;
        }
        ComposableLambda icon;
        // Both branches call U with keys one apart and end with c.p(false). Only the painter
        // branch builds an icon, from a ComposeLambda capturing visible, enabled and painter.
        if (painter == null) {
            app.backpress.U(-560235699);
            c.endReplaceGroup();
            icon = null;
        } else {
            app.backpress.U(-560235698);
            icon = ComposableLambdaKt.rememberComposableLambda(1058096545, true, new ComposeLambda(visible, enabled, painter), c, 54);
            c.endReplaceGroup();
        }
        RoundedCornerShape align = h_2.a;
        float size = B0.K2_2.a;
        // DesignTokens.current(c) is read afresh for each argument. The disabled color derived
        // from surface fills both the sixth and seventh positions, and shapes.medium fills the
        // last three.
        SelectableChipColors themeColors = B0.K2_2.a(DesignTokens.current(c).primary,
                DesignTokens.current(c).onPrimary,
                DesignTokens.current(c).surface,
                DesignTokens.current(c).primary,
                ContentColors.disabledColor(DesignTokens.current(c).onPrimary, c),
                ContentColors.disabledColor(DesignTokens.current(c).surface, c),
                ContentColors.disabledColor(DesignTokens.current(c).surface, c),
                DesignTokens.current(c).shapes.small,
                DesignTokens.current(c).typography,
                DesignTokens.current(c).shapes.medium,
                DesignTokens.current(c).shapes.medium,
                DesignTokens.current(c).shapes.medium, c);
        // Every position takes X from the current colors value except the fifth, which takes X +
        // 1. The value is read anew for each argument.
        SelectableChipElevation themeShapes = B0.K2_2.b(((Dp)colors.getValue()).X,
                ((Dp)colors.getValue()).X,
                ((Dp)colors.getValue()).X,
                ((Dp)colors.getValue()).X,
                ((Dp)colors.getValue()).X + 1,
                ((Dp)colors.getValue()).X, 0);
        // width is applied through the modifier handed to the chip, not to the label.
        Modifier surfaceMod = JavaCompose.widthIn(modifier, Float.NaN, width);
        // The label block captures only text. painter, visible and enabled reach the chip only
        // through icon.
        ComposableLambda labelBlock = ComposableLambdaKt.rememberComposableLambda(-1619783528, true, new ComposeContentLambda(text, 4), c, 54);
        B0.K0_2.a(enabled, onClick, labelBlock, surfaceMod, selected, icon,
                align, themeColors, themeShapes, shape, c, 384, 2112);
        return Unit.a;
    }
}

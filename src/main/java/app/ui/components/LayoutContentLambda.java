package app.ui.components;

import app.ui3.ContentColors;
import app.ui3.DesignTokens;

import app.dispatch.ComposeContentLambda;

import app.charging.ComposeLambda;

import s0.g_2;
import s0.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that lays out a chip with an optional icon and a text label.
 */

public final class LayoutContentLambda
implements Function2 {
    /**
     * May be null, in which case no icon block is built and icon stays null.
     */
    public final d1.f_2 painter;
    public final Q0.r_2 modifier;
    public final float width;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final e0.w_2 shape;
    public final boolean visible;
    public final E0.f1_2 colors;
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
    public LayoutContentLambda(d1.f_2 painter, Q0.r_2 modifier, float width,
                                  boolean enabled, Function0 onClick, boolean selected,
                                  e0.w_2 shape, boolean visible, E0.f1_2 colors, String text) {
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
        E0.q_2 c = (E0.q_2) composer;
        int flags = ((Number)changesFlag).intValue();
        // When K rejects bit 0 together with the test that bits 0–1 are not 2, N() is called and
        // the chip is not laid out at all.
        if (!app.backpress.K(flags & 0x1, (flags & 0x3) != 0x2)) {
            app.backpress.N();
            return Unit.a;
        }
        M0.c_2 icon;
        // Both branches call U with keys one apart and end with c.p(false). Only the painter
        // branch builds an icon, from a ComposeLambda capturing visible, enabled and painter.
        if (painter == null) {
            app.backpress.U(-560235699);
            c.p(false);
            icon = null;
        } else {
            app.backpress.U(-560235698);
            icon = M0.i.d(1058096545, new ComposeLambda(visible, enabled, painter), c);
            c.p(false);
        }
        g_2 align = h_2.a;
        float size = B0.K2_2.a;
        // DesignTokens.current(c) is read afresh for each argument. The disabled color derived
        // from surface fills both the sixth and seventh positions, and shapes.medium fills the
        // last three.
        B0.g5_2 themeColors = B0.K2_2.a(DesignTokens.current(c).primary,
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
        B0.j5_2 themeShapes = B0.K2_2.b(((M1.f_2)colors.getValue()).X,
                ((M1.f_2)colors.getValue()).X,
                ((M1.f_2)colors.getValue()).X,
                ((M1.f_2)colors.getValue()).X,
                ((M1.f_2)colors.getValue()).X + 1,
                ((M1.f_2)colors.getValue()).X, 0);
        // width is applied through the modifier handed to the chip, not to the label.
        Q0.r_2 surfaceMod = androidx.compose.foundation.layout.d_2.q(modifier, 0.0f, width, 1);
        // The label block captures only text. painter, visible and enabled reach the chip only
        // through icon.
        M0.c_2 labelBlock = M0.i.d(-1619783528, new ComposeContentLambda(text, 4), c);
        B0.K0_2.a(enabled, onClick, labelBlock, surfaceMod, selected, icon,
                align, themeColors, themeShapes, shape, c, 384, 2112);
        return Unit.a;
    }
}

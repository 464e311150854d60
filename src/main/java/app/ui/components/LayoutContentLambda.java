package app.ui.components;

import androidx.compose.foundation.shape.RoundedCornerShape;


import app.dispatch.ComposeContentLambda;

import app.charging.ComposeLambda;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.BorderStroke;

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
    public final BorderStroke shape;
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
                                  BorderStroke shape, boolean visible, State colors, String text) {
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
        if (!c.shouldExecute((flags & 0x3) != 0x2, flags & 0x1)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComposableLambda icon;
        // Both branches call U with keys one apart and end with c.p(false). Only the painter
        // branch builds an icon, from a ComposeLambda capturing visible, enabled and painter.
        if (painter == null) {
            c.startReplaceGroup(-560235699);
            c.endReplaceGroup();
            icon = null;
        } else {
            c.startReplaceGroup(-560235698);
            icon = ComposableLambdaKt.rememberComposableLambda(1058096545, true, new ComposeLambda(visible, enabled, painter), c, 54);
            c.endReplaceGroup();
        }
        RoundedCornerShape align = RoundedCornerShapeKt.getCircleShape();
        SelectableChipColors themeColors = FilterChipParts.colors(c);
        // The elevation is the current colors value in every state, one more while dragged.
        SelectableChipElevation themeShapes = FilterChipParts.elevation(colors, c);
        // width is applied through the modifier handed to the chip, not to the label.
        Modifier surfaceMod = JavaCompose.widthIn(modifier, Float.NaN, width);
        // The label block captures only text. painter, visible and enabled reach the chip only
        // through icon.
        ComposableLambda labelBlock = ComposableLambdaKt.rememberComposableLambda(-1619783528, true, new ComposeContentLambda(text, 4), c, 54);
        FilterChipParts.filterChip(enabled, onClick, labelBlock, surfaceMod, selected, icon, align, themeColors, themeShapes, shape, c);
        return Unit.INSTANCE;
    }
}

/*
 * Draws a sheet that shows the captured text through a content lambda and an optional icon, styled
 * from the captured color, tint and brush. Kind 0 provides a composition local and builds a kind 1
 * copy of itself as the content, so one type serves as both the wrapper and the sheet body. Both
 * branches run only when the composer decides the body must execute; otherwise they skip to the
 * end of the group.
 */
package app.ui.components;

import app.render.SheetComponents;
import app.render.SheetColors;
import app.render.SheetDefaults;
import app.render.CompositionLocals;
import app.dispatch.ComposeContentLambda;
import app.dispatch.ScreenContent;
import app.dispatch.NavRouteProvider;
import app.theme.AppShapes;
import app.theme.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScaffoldLambda2 implements Function2 {

    // 0 provides the composition locals, any other value draws the sheet.
    public final int kind;
    public final ImageVector icon;
    public final long color;
    public final long tint;
    public final Modifier state;
    public final Brush colors;
    public final String text;

    public ScaffoldLambda2(int i, long j, long j2, Modifier modifier, ImageVector object, Brush gradientOptions, String string) {
        this.kind = i;
        this.icon = object;
        this.color = j;
        this.tint = j2;
        this.state = modifier;
        this.colors = gradientOptions;
        this.text = string;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (this.kind != 0) {
            Composer composer = (Composer) p1;
            int p2Int = (Integer) p2;
            // shouldExecute gets whether the low two flag bits differ from 2, plus the force bit;
            // for p2Int = 2 these are false and 0, so a skipping composer jumps to skipToGroupEnd,
            // while p2Int = 3 runs the body.
            if (composer.shouldExecute((p2Int & 3) != 2, p2Int & 1)) {
                ImageVector icon = this.icon;
                ComposableLambda iconContent = null;
                // Both paths open a replaceable group with distinct keys so the slot table stays
                // consistent when the icon appears or disappears; without an icon the group is
                // empty and iconContent stays null.
                if (icon == null) {
                    composer.startReplaceableGroup(-43766850);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(-43766849);
                    int contentKind = 4;
                    // rememberComposableLambda keeps the icon content stable across recompositions
                    // under its key.
                    iconContent = ComposableLambdaKt.rememberComposableLambda(1982452009, true, new ScreenContent(icon, contentKind), composer, 54);
                    composer.endReplaceGroup();
                }
                AppShapes shapes = (AppShapes) composer.consume(ThemeUtils.shapeLocal);
                Shape shape = shapes.getSmall();
                float elevation = SheetDefaults.elevation;
                long unspecified = ColorKt.UnspecifiedColor;
                long color = this.color;
                long tint = this.tint;
                // The color fills the first and fourth slots, the eighth and ninth stay
                // unspecified, and the tint fills every other slot.
                SheetColors sheetColors = SheetDefaults.colors(color, tint, tint, color, tint, tint, tint, unspecified, unspecified,
                        tint, tint, tint, composer);
                Object onDismiss = composer.rememberedValue();
                // The dismiss handler is created once, on the first composition when the slot
                // holds the empty marker, and stored so later recompositions reuse the same
                // instance.
                if (onDismiss == Composer.Companion.getEmpty()) {
                    onDismiss = new NavRouteProvider(7);
                    composer.updateRememberedValue(onDismiss);
                }
                SheetComponents.sheet(
                        false,
                        (Function0) onDismiss,
                        ComposableLambdaKt.rememberComposableLambda(-109367726, true, new ComposeContentLambda(this.text, 9), composer, 54),
                        this.state,
                        false,
                        iconContent,
                        shape,
                        sheetColors,
                        null,
                        this.colors,
                        composer,
                        25014,
                        2624);
            } else {
                // Skipping leaves the previous output of this group in place.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        } else {
            Composer composer = (Composer) p1;
            int p2Int2 = (Integer) p2;
            if (composer.shouldExecute((p2Int2 & 3) != 2, p2Int2 & 1)) {
                long color = this.color;
                long tint = this.tint;
                Modifier state = this.state;
                ImageVector icon = this.icon;
                Brush colors = this.colors;
                String text = this.text;
                // The inner copy uses kind 1 with the same captured values and is remembered under
                // its own key, so the provider gets a stable content lambda.
                CompositionLocalKt.CompositionLocalProvider(CompositionLocals.unspecifiedSize(), (Function2) ComposableLambdaKt.rememberComposableLambda(-1911839323, true, new ScaffoldLambda2(1, color, tint, state, icon, colors, text), composer, 54), composer, 56);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}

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

import d1.ImageVector;
import drawing.Brush;
import M1.Dp;
import X0.ColorConstants;
import Q0.Modifier;
import E0.Composer;
import E0.ComposeHelpers;
import E0.ComposerEmpty;
import M0.ComposableLambda;
import M0.ComposableLambdas;
import s0.Shape;

/**
 * kind 0 provides a composition local and then composes a kind 1 copy of itself, which draws the
 * sheet.
 */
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
            // The body runs only when shouldExecute allows it. Otherwise skipToGroupEnd skips this
            // group's contents.
            if (composer.shouldExecute(p2Int & 1, (p2Int & 3) != 2)) {
                ImageVector icon = this.icon;
                ComposableLambda iconContent = null;
                // Separate group keys keep the icon-present and icon-absent cases apart. With no
                // icon, iconContent stays null and the sheet receives null.
                if (icon == null) {
                    composer.startReplaceableGroup(-43766850);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-43766849);
                    int contentKind = 4;
                    iconContent = ComposableLambdas.composableLambda(1982452009, new ScreenContent(icon, contentKind), composer);
                    composer.endReplaceableGroup(false);
                }
                AppShapes shapes = (AppShapes) composer.consume(ThemeUtils.shapeLocal);
                Shape shape = shapes.small;
                float elevation = SheetDefaults.elevation;
                long unspecified = ColorConstants.Unspecified;
                long color = this.color;
                long tint = this.tint;
                // tint fills eight color slots and color fills two, while the eighth and ninth
                // slots get Unspecified.
                SheetColors sheetColors = SheetDefaults.colors(color, tint, tint, color, tint, tint, tint, unspecified, unspecified,
                        tint, tint, tint, composer);
                // Created once and stored in the composer, then reused on later passes.
                // ComposerEmpty.Empty means nothing has been stored yet.
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == ComposerEmpty.Empty) {
                    onDismiss = new NavRouteProvider(7);
                    composer.updateRememberedValue(onDismiss);
                }
                SheetComponents.sheet(
                        false,
                        (Function0) onDismiss,
                        ComposableLambdas.composableLambda(-109367726, new ComposeContentLambda(this.text, 9), composer),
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
                composer.skipToGroupEnd();
            }
            return Unit.a;
        } else {
            Composer composer = (Composer) p1;
            int p2Int2 = (Integer) p2;
            if (composer.shouldExecute(p2Int2 & 1, (p2Int2 & 3) != 2)) {
                long color = this.color;
                long tint = this.tint;
                Modifier state = this.state;
                ImageVector icon = this.icon;
                Brush colors = this.colors;
                String text = this.text;
                // Provides a NaN Dp through CompositionLocals.defaults to everything inside. It
                // then builds the kind 1 lambda with the same six values.
                ComposeHelpers.CompositionLocalProvider(CompositionLocals.defaults.provides(new Dp(Float.NaN)),
                        ComposableLambdas.composableLambda(-1911839323, new ScaffoldLambda2(1, color, tint, state, icon, colors, text), composer),
                        composer, 56);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.a;
        }
    }
}

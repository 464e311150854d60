/*
 * Draws a search bar whose shadow animates toward a target elevation, as the content callback
 * Compose runs with a Composer and an int mask. invoke checks whether it must run and animates the
 * elevation. It then builds the bar's colors from the theme read out of a composition local and
 * keeps one remembered expand callback. All of it goes to SearchBars.SearchBar with the stored
 * content and modifier.
 */
package app.ui.components;

import app.animation.AnimationsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.dispatch.UnitLambda;
import app.layout.EmptyInsets;
import androidx.compose.ui.Modifier;
import app.render.ColorSchemes;
import app.render.SearchBars;
import app.render.SearchColors;
import app.render.SearchFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.shape.CornerShape;
import app.shape.CornerShapes;
import app.theme.AppColors;
import app.theme.ThemeUtils;
import app.tokens.DividerTokens;
import app.tokens.SearchBarTokens;
import app.unit.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ElevatedSearchFieldLambda implements Function2 {
    public final float elevation;
    public final ComposableLambda content;
    public final Modifier modifier;

    public ElevatedSearchFieldLambda(float f, ComposableLambda composableLambda, Modifier modifier) {
        this.elevation = f;
        this.content = composableLambda;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // shouldExecute gets whether the low two bits of the mask differ from 2, plus the lowest
        // bit. A mask of 2 gives false and lets the composer skip the whole body through
        // skipToGroupEnd, while 3 gives true.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            // Animates from the previous target to this.elevation under the given label; the
            // returned State changes each frame, so reading it below recomposes this body while
            // the animation runs.
            State elevation = AnimationsKt.animateDpAsState(this.elevation, null, "SearchField.shadowElevation", composer, 384, 10);
            CornerShape cardShape = CornerShapes.ROUND;
            SearchFieldDefaults searchFieldDefaults = SearchFieldDefaults.INSTANCE;
            ProvidableCompositionLocal colorsKey = ThemeUtils.localColors;
            // Both colors read the same AppColors from ThemeUtils.localColors, so a theme change
            // updates the container and divider together.
            long containerColor = SearchFieldDefaults.containerColor((AppColors) composer.consume(colorsKey));
            long dividerColor = SearchFieldDefaults.dividerColor((AppColors) composer.consume(colorsKey));
            // The default-argument mask is 0, so the theme colors above are kept
            if ((0 & 1) != 0) {
                float tokenElevation = SearchBarTokens.elevation;
                containerColor = ColorSchemes.colorFor(38, composer);
            }
            long outlineColor = (0 & 2) != 0 ? ColorSchemes.colorFor(DividerTokens.colorKey, composer) : dividerColor;
            SearchColors searchFieldColors = new SearchColors(containerColor, outlineColor,
                    SearchFieldDefaults.inputFieldColors(0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0 << 6 & 0xe000, 16383));
            float shadowElevation = Dimension.value(elevation.getValue());
            EmptyInsets contentPadding = new EmptyInsets();
            // rememberedValue returns the Empty marker on the first composition, so UnitLambda(11)
            // is built once and the same instance is reused afterwards; a new instance on each
            // pass would hand SearchBar a changed argument.
            Object objH = composer.rememberedValue();
            if (objH == Composer.Companion.getEmpty()) {
                objH = new UnitLambda(11);
                composer.updateRememberedValue(objH);
            }
            Function1 onExpandedChange = (Function1) objH;
            SearchBars.SearchBar(this.content, onExpandedChange, this.modifier, cardShape, searchFieldColors, 0.0F, shadowElevation, contentPadding, composer, 805306800);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

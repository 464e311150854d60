package app.ui.components;

import app.render.SurfaceDefaults;
import app.render.SurfaceStyle;

import app.theme.AppColors;
import app.theme.ThemeUtils;

import androidx.compose.runtime.Composer;
import app.ui.common.ColorUtils;

public abstract class ThemeStyles {
    /**
     * One shared instance, created when the class loads.
     */
    public static final SelectedInset defaultStyles = new SelectedInset();

    /**
     * Example of the flag mapping: composing = 6 gives (6 & 14) | (384 & 896) = 6 | 384 = 390.
     */
    public static SurfaceStyle createSurfaceStyle(long color, Composer p1, int composing) {
        AppColors colors = (AppColors) p1.consume(ThemeUtils.colorLocal);
        long content = ColorUtils.contentColorFor(colors, color);
        // Keeps the color's change bits and moves them to the slot of the third argument.
        return SurfaceDefaults.surface(color, content, color, ColorUtils.disabledColor(content, p1), p1, (composing & 14) | ((composing << 6) & 896));
    }
}

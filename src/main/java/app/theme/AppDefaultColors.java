/*
 * Holds a primary and a secondary color as packed long values. Default uses the same color for
 * both.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class AppDefaultColors {
    public static final AppDefaultColors Default = new AppDefaultColors(ColorKt.Color(4280206475L), ColorKt.Color(4280206475L));
    public final long primary;
    public final long secondary;

    public AppDefaultColors(long j, long j2) {
        this.primary = j;
        this.secondary = j2;
    }
}

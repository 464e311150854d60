package app.theme;


import androidx.compose.material3.Typography;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;

public abstract class AppThemeDefaults {
    public static final Typography typography;

    static {
        // One text style fills all fifteen typography slots, so every role looks the same.
        TextStyle textStyle = ThemeDefaultsSupport.textStyle(12);
        // color and onColor are reused for every role below; slots given 0L keep material3's defaults.
        long color = ColorKt.Color(4294902015L);
        long onColor = ColorKt.Color(4278214424L);
        typography = new Typography(textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle, textStyle);
        // Color scheme built from the two colors; the result is not stored.
        ThemeDefaultsSupport.lightColorScheme(color, onColor, color, onColor, color, color, onColor, color, onColor, 0L, 0L, 0L, 0L, color, onColor, color, onColor, color, onColor, color, color, onColor, color, onColor, color, onColor, color, color, color, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, -536863232, 15);
    }
}
